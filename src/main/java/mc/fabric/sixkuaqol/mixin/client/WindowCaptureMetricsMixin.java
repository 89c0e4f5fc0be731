/*
 * Lets FramebufferOverride replace five int results of class_1041: method_4489, method_4506,
 * method_4486, method_4502 and method_4495. Each hook reads its own getter at the head, and a
 * non-null Integer cancels the call and becomes the result. A null lets the original method run.
 * Because the getters are checked independently, any subset of the five can be overridden at once.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.FramebufferOverride;

@Environment(EnvType.CLIENT)
@Mixin(class_1041.class)
public class WindowCaptureMetricsMixin {
    @Inject(
            method = {"method_4489"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void sixkuaqol$overrideFramebufferWidth(CallbackInfoReturnable<Integer> cir) {
        // A boxed Integer lets null mean no override, which a plain int could not express.
        Integer width = FramebufferOverride.getFramebufferWidth();
        if (width != null) {
            cir.setReturnValue(width);
        }

    }

    @Inject(
            method = {"method_4506"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void sixkuaqol$overrideFramebufferHeight(CallbackInfoReturnable<Integer> cir) {
        Integer height = FramebufferOverride.getFramebufferHeight();
        if (height != null) {
            cir.setReturnValue(height);
        }

    }

    /**
     * This hook and the next read the scaled getters, which are separate from the framebuffer
     * width and height above, so the two pairs can differ.
     */
    @Inject(
            method = {"method_4486"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void sixkuaqol$overrideScaledWidth(CallbackInfoReturnable<Integer> cir) {
        Integer width = FramebufferOverride.getScaledWidth();
        if (width != null) {
            cir.setReturnValue(width);
        }

    }

    @Inject(
            method = {"method_4502"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void sixkuaqol$overrideScaledHeight(CallbackInfoReturnable<Integer> cir) {
        Integer height = FramebufferOverride.getScaledHeight();
        if (height != null) {
            cir.setReturnValue(height);
        }

    }

    @Inject(
            method = {"method_4495"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void sixkuaqol$overrideScaleFactor(CallbackInfoReturnable<Integer> cir) {
        // Example: if getScaleFactor returns 2, method_4495 returns 2 without running its body,
        // and if it returns null, the original computation runs.
        Integer scaleFactor = FramebufferOverride.getScaleFactor();
        if (scaleFactor != null) {
            cir.setReturnValue(scaleFactor);
        }

    }
}
