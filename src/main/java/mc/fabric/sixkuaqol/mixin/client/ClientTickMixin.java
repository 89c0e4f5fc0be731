/*
 * Calls FeatureRegistry.tick after each completed run of class_310's method_1574; the tail
 * injection puts registry work after that method's own work.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.FeatureRegistry;

@Environment(EnvType.CLIENT)
@Mixin(class_310.class)
public class ClientTickMixin {

    @Inject(method = "method_1574", at = @At("TAIL"))
    private void onTick(CallbackInfo ci) {
        FeatureRegistry.tick();
    }
}
