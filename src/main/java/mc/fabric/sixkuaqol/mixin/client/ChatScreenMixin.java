/*
 * Intercepts mouse clicks and scrolls on class_408 at method head. A click whose method_74245
 * value is 1 asks the registered ChatMessageCopier to copy at the click coordinates. A scroll
 * while LinkHoverHud reports a hovered URL changes that URL's scale. When either is handled, the
 * original handler is cancelled with a true result.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_11909;
import net.minecraft.class_408;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import unnamed.ChatMessageCopier;
import unnamed.FeatureRegistry;
import unnamed.LinkHoverHud;

@Environment(EnvType.CLIENT)
@Mixin(class_408.class)
public class ChatScreenMixin {

    @Inject(method = "method_25402", at = @At("HEAD"), cancellable = true)
    private void onMouseClicked(class_11909 click, boolean doubled,
                                CallbackInfoReturnable<Boolean> cir) {
        // Any other value of method_74245 leaves the click to the screen's own handler.
        if (click.method_74245() != 1) return;

        ChatMessageCopier copier = FeatureRegistry.getFeature(ChatMessageCopier.class);
        if (copier == null) return;

        // Only a true result cancels; false lets the screen process the click as usual.
        if (copier.copyMessageAt(click.comp_4798(), click.comp_4799())) {
            cir.setReturnValue(true);
        }
    }

    @Inject(method = "method_25401", at = @At("HEAD"), cancellable = true)
    private void onMouseScrolled(double mouseX, double mouseY,
                                double horizontalAmount, double verticalAmount,
                                CallbackInfoReturnable<Boolean> cir) {
        String url = LinkHoverHud.getHoveredUrl();
        if (url == null) return;

        LinkHoverHud linkHud = FeatureRegistry.getFeature(LinkHoverHud.class);
        if (linkHud == null) return;

        // Only verticalAmount drives the change; horizontalAmount is ignored.
        linkHud.adjustScale(url, verticalAmount);
        // Setting the return value cancels the original method, so the screen does not also act on
        // this scroll.
        cir.setReturnValue(true);
    }
}
