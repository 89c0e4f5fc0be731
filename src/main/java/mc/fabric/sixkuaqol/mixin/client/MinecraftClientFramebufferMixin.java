/*
 * Lets FramebufferOverride redirect method_1522 of class_310. When getFramebuffer returns a
 * non-null class_276, that object becomes the result and the original body is skipped. A null
 * result leaves the method to run normally.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_276;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.FramebufferOverride;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class MinecraftClientFramebufferMixin {
    /**
     * cancellable must be set for setReturnValue to end the call early at HEAD.
     */
    @Inject(
            method = {"method_1522"},
            at = {@At("HEAD")},
            cancellable = true
    )
    private void sixkuaqol$overrideFramebuffer(CallbackInfoReturnable<class_276> cir) {
        class_276 override = FramebufferOverride.getFramebuffer();
        if (override != null) {
            cir.setReturnValue(override);
        }

    }
}
