/*
 * Injects at the start of method_75815 on the nested class class_338$class_12235 and passes the
 * class_2583 argument to LinkHoverHud.setHoveredStyle before that method's own code runs.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2583;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.LinkHoverHud;

@Environment(EnvType.CLIENT)
@Mixin(targets = "net/minecraft/class_338$class_12235")
public class ChatHudInteractableMixin {

    @Inject(method = "method_75815", at = @At("HEAD"))
    private void captureHoverStyle(class_2583 style, CallbackInfo ci) {
        LinkHoverHud.setHoveredStyle(style);
    }
}
