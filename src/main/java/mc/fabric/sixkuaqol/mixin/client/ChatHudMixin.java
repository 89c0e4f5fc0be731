/*
 * Wraps both ends of class_338's method_75804. The head clears LinkHoverHud's hovered style, and
 * the tail hands the same graphics object and interactable flag to ChatScrollHighlight.render, so
 * that drawing comes after the method's own output.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.ChatScrollHighlight;
import unnamed.LinkHoverHud;

@Environment(EnvType.CLIENT)
@Mixin(class_338.class)
public class ChatHudMixin {

    @Inject(method = "method_75804", at = @At("HEAD"))
    private void resetHoverStyle(class_332 graphics, class_327 textRenderer, int ticks, int mouseX, int mouseY,
                                boolean interactable, boolean refreshTooltip, CallbackInfo ci) {
        // Clearing first discards a style left over from the previous call, so any style still set
        // when the call ends was stored while this call ran.
        LinkHoverHud.clearHoveredStyle();
    }

    @Inject(method = "method_75804", at = @At("TAIL"))
    private void renderChatFlash(class_332 graphics, class_327 textRenderer, int ticks, int mouseX, int mouseY,
                                boolean interactable, boolean refreshTooltip, CallbackInfo ci) {
        // The cast goes through Object because the mixin class is not declared as class_338, while
        // the instance it runs on at runtime is one.
        ChatScrollHighlight.render(graphics, (class_338)(Object)this, interactable);
    }
}
