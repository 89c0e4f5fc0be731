/*
 * Tracks the shadowed field_2787 on class_465 screens and adds two key actions. On each render
 * tail, a change in field_2787 is reported to ScrollTracker, and SlotFlashRenderer draws at the
 * field_2776/field_2800 offsets. Shift+C without ctrl copies the method_51454 lines for the slot's
 * stack to the clipboard. A key where method_74242 is true and shift is not held calls
 * FramebufferOverride.captureNextTooltip instead. Both actions show HudFlashOverlay, start a slot
 * flash and consume the key.
 */
package mc.fabric.sixkuaqol.mixin.client;

import java.util.List;
import java.util.stream.Collectors;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11908;
import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_465;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.FramebufferOverride;
import unnamed.HudFlashOverlay;
import unnamed.ScrollTracker;
import unnamed.FeatureRegistry;
import unnamed.ToggleFeature;
import unnamed.XorStringTable;
import unnamed.SlotFlashRenderer;

@Environment(EnvType.CLIENT)
@Mixin(class_465.class)
public abstract class HandledScreenKeyMixin {

    @Shadow
    @Nullable
    protected class_1735 field_2787;

    @Shadow
    protected int field_2776;

    @Shadow
    protected int field_2800;

    @Shadow
    protected abstract List<class_2561> method_51454(class_1799 stack);

    /**
     * Compared by reference in onRender, so setTarget is called only on a change, including a
     * change to or from null.
     */
    private class_1735 sixkuaqol_prevSlot = null;

    @Inject(method = "method_25394", at = @At("TAIL"))
    private void onRender(class_332 graphics, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        if (field_2787 != sixkuaqol_prevSlot) {
            sixkuaqol_prevSlot = field_2787;
            ScrollTracker.setTarget(field_2787);
        }
        SlotFlashRenderer.renderFlash(graphics, field_2776, field_2800);
    }

    @Inject(method = "method_25404", at = @At("HEAD"), cancellable = true)
    private void onKeyPressed(class_11908 input, CallbackInfoReturnable<Boolean> cir) {
        boolean shift = (input.comp_4797() & GLFW.GLFW_MOD_SHIFT) != 0;
        boolean ctrl = (input.comp_4797() & GLFW.GLFW_MOD_CONTROL) != 0;
        boolean isCopyAllCombo = input.comp_4795() == GLFW.GLFW_KEY_C && shift && !ctrl;
        // The flags cannot both be true: copying needs shift and the other action needs shift
        // released.
        boolean isToggle = input.method_74242() && !shift;

        if (!isCopyAllCombo && !isToggle) return;

        ToggleFeature toggle = FeatureRegistry.getFeature(ToggleFeature.class);
        // A missing or disabled ToggleFeature leaves the key to the screen's own handler.
        if (toggle == null || !toggle.isEnabled()) return;

        if (field_2787 == null || !field_2787.method_7681()) return;

        List<class_2561> tooltip = method_51454(field_2787.method_7677());
        if (tooltip.isEmpty()) return;

        if (isCopyAllCombo) {
            String copyText = tooltip.stream()
                    .map(class_2561::getString)
                    .collect(Collectors.joining(XorStringTable.decode(111)));
            class_310.method_1551().field_1774.method_1455(copyText);
            HudFlashOverlay.show();
            SlotFlashRenderer.startFlash(field_2787);
        } else {
            FramebufferOverride.captureNextTooltip();
            HudFlashOverlay.show();
            SlotFlashRenderer.startFlash(field_2787);
        }

        // Cancels the original handler, so the screen does not also act on this key.
        cir.setReturnValue(true);
    }
}
