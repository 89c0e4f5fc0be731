/*
 * While class_11228's method_70887 runs, keeps a per-instance alpha taken from
 * ScaleOverrides.getStateScale for its class_11245 argument. It uses that alpha to rewrite the
 * color argument (index 11) of the class_11241 constructor called inside the method. The field is
 * set at the head and reset to 1.0 on return, so the rewrite applies only within one call.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11228;
import net.minecraft.class_11245;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyArg;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ScaleOverrides;

@Environment(EnvType.CLIENT)
@Mixin(class_11228.class)
public abstract class GuiRendererModelEngineMixin {

    @Unique
    private float sixkuaqol$currentPreparedItemAlpha = 1.0F;

    @Inject(method = "method_70887", at = @At("HEAD"))
    private void sixkuaqol$capturePreparedItemAlpha(class_11245 state, float x, float y, int scale,
                                                   int light, CallbackInfo ci) {
        sixkuaqol$currentPreparedItemAlpha = ScaleOverrides.getStateScale(state);
    }

    @Inject(method = "method_70887", at = @At("RETURN"))
    private void sixkuaqol$clearPreparedItemAlpha(class_11245 state, float x, float y, int scale,
                                                  int light, CallbackInfo ci) {
        sixkuaqol$currentPreparedItemAlpha = 1.0F;
    }

    @ModifyArg(
            method = "method_70887",
            at = @At(
                    value = "INVOKE",
                    target = "Lnet/minecraft/class_11241;<init>(Lcom/mojang/blaze3d/pipeline/RenderPipeline;Lnet/minecraft/class_11231;Lorg/joml/Matrix3x2f;IIIIFFFFILnet/minecraft/class_8030;Lnet/minecraft/class_8030;)V"
            ),
            index = 11
    )
    private int sixkuaqol$applyPreparedItemAlpha(int color) {
        // Values of 0.999 or more count as opaque and return the color unchanged, including its
        // own alpha byte.
        if (sixkuaqol$currentPreparedItemAlpha >= 0.999F) return color;

        // Rounds and clamps to 0..255; for example 0.5 gives (int)(127.5 + 0.5) = 128.
        int alpha = Math.max(0, Math.min(255, (int) (sixkuaqol$currentPreparedItemAlpha * 255.0F + 0.5F)));
        int red = (color >> 16) & 0xFF;
        int green = (color >> 8) & 0xFF;
        int blue = color & 0xFF;
        // The incoming alpha byte is dropped and each channel is premultiplied. With alpha 128,
        // red 200 becomes 200 * 128 / 255 = 100.
        return (alpha << 24) | ((red * alpha / 255) << 16) | ((green * alpha / 255) << 8) | (blue * alpha / 255);
    }
}
