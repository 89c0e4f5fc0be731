/*
 * Scales one float argument of each class_4588.method_22919 call made inside method_23180,
 * multiplying it by ItemAlphaState's item alpha while quad alpha is enabled.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_918;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyArg;

import unnamed.ItemAlphaState;

@Environment(EnvType.CLIENT)
@Mixin(value = class_918.class, priority = 2000)
public class ItemRendererModelEngineMixin {
    /**
     * Index 5 counts from zero across the target's parameters (class_4665, class_777, then four
     * floats), so it picks the fourth float.
     */
    @ModifyArg(
            method = {"method_23180"},
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_4588;method_22919(Lnet/minecraft/class_4587$class_4665;Lnet/minecraft/class_777;FFFFII)V"
            ),
            index = 5
    )
    private static float sixkuaqol$applyModelEngineAlpha(float alpha) {
        // Example: an incoming 1.0 with item alpha 0.4 becomes 0.4, and with quad alpha disabled
        // the value passes through unchanged.
        return !ItemAlphaState.isQuadAlphaEnabled() ? alpha : alpha * ItemAlphaState.getItemAlpha();
    }
}
