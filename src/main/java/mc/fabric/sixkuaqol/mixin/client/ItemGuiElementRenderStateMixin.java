/*
 * Tags each new class_11245 with the item alpha held in ItemAlphaState's static slot. The value in
 * effect when the object is built then stays with that object and can be read back later through
 * ItemAlphaState.getAlpha.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11245;
import net.minecraft.class_11540;
import net.minecraft.class_8030;

import org.joml.Matrix3x2f;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ItemAlphaState;

@Environment(EnvType.CLIENT)
@Mixin(class_11245.class)
public abstract class ItemGuiElementRenderStateMixin {
    /**
     * RETURN fires after the constructor body, so the instance is fully built before setAlpha
     * receives it.
     */
    @Inject(
            method = {"<init>"},
            at = @At("RETURN")
    )
    private void sixkuaqol$captureAlpha(String name, Matrix3x2f pose, class_11540 state, int x, int y, class_8030 itemRenderState, CallbackInfo ci) {
        ItemAlphaState.setAlpha((class_11245) (Object) this, ItemAlphaState.getItemAlpha());
    }
}
