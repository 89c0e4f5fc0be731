/*
 * Adds two hooks to class_8138.class_8140 that both hand the same class_10038 render state to
 * TransparencyController. The first hook records an alpha from the class_8113.class_8122 state
 * onto that render state once method_62408 finishes. The second hook lets wrapState replace the
 * class_11659 argument of method_49055 before any of its body runs. Priority 2000 is above Mixin's
 * default of 1000.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_10038;
import net.minecraft.class_11659;
import net.minecraft.class_4587;
import net.minecraft.class_8113;
import net.minecraft.class_8138;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.TransparencyController;

@Environment(EnvType.CLIENT)
@Mixin(value = class_8138.class_8140.class, priority = 2000)
public class ItemDisplayEntityRendererModelEngineMixin {
    /**
     * TAIL runs after the original body, so recordAlpha sees renderState as method_62408 left it.
     */
    @Inject(
            method = {"method_62408"},
            at = @At("TAIL")
    )
    private void sixkuaqol$captureTransparencyState(class_8113.class_8122 state, class_10038 renderState, float tickDelta, CallbackInfo ci) {
        TransparencyController.recordAlpha(state, renderState);
    }

    /**
     * argsOnly limits the capture to the method's parameters, and the returned value replaces the
     * class_11659 argument for the whole original body.
     */
    @ModifyVariable(
            method = {"method_49055"},
            at = @At("HEAD"),
            argsOnly = true
    )
    private class_11659 sixkuaqol$wrapQueueForTransparency(class_11659 itemRenderer, class_10038 renderState, class_4587 matrixStack) {
        return TransparencyController.wrapState(renderState, itemRenderer);
    }
}
