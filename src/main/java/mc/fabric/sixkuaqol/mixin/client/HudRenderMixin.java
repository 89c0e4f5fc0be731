/*
 * After class_329's method_1753 completes, wraps its graphics object and class_9779 argument in a
 * new FeatureEvent for EventDispatcher.notifyHandlers, so handlers run after that method's own
 * output.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_329;
import net.minecraft.class_332;
import net.minecraft.class_9779;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.EventDispatcher;
import unnamed.FeatureEvent;

@Environment(EnvType.CLIENT)
@Mixin(class_329.class)
public class HudRenderMixin {

    @Inject(method = "method_1753", at = @At("TAIL"))
    private void onRender(class_332 graphics, class_9779 deltaTracker, CallbackInfo ci) {
        EventDispatcher.notifyHandlers(new FeatureEvent(graphics, deltaTracker));
    }
}
