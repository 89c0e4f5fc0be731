/*
 * After class_332's method_51435 finishes, and only while FramebufferOverride.enabled is set,
 * measures the tooltip components and asks the positioner where a box of that size goes. It then
 * passes the components and a padded rectangle to FramebufferOverride.renderTooltip. A head hook
 * records the second int argument before the body runs, and the tail uses that recorded value in
 * place of its own y parameter.
 */
package mc.fabric.sixkuaqol.mixin.client;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_8000;

import org.joml.Vector2ic;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyVariable;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import unnamed.FramebufferOverride;

@Environment(EnvType.CLIENT)
@Mixin(class_332.class)
public class DrawContextTooltipMixin {

    private static final String METHOD =
            "drawTooltipImmediately(Lnet/minecraft/client/font/TextRenderer;" +
            "Ljava/util/List;IILnet/minecraft/client/gui/tooltip/TooltipPositioner;" +
            "Lnet/minecraft/util/Identifier;)V";

    /**
     * Holds the y recorded on entry to each method_51435 call. It is overwritten on every call and
     * is 0 before the first one.
     */
    private int sixkuaqol_effectiveTooltipY = 0;

    @ModifyVariable(method = "method_51435", at = @At("HEAD"), argsOnly = true, ordinal = 1)
    private int captureTooltipY(int y) {
        sixkuaqol_effectiveTooltipY = y;
        return y;
    }

    @Inject(method = "method_51435", at = @At("TAIL"))
    private void afterTooltipDraw(class_327 textRenderer, List<class_5684> components,
                                  int x, int y, class_8000 positioner,
                                  class_2960 background, CallbackInfo ci) {
        if (!FramebufferOverride.enabled) return;

        int maxWidth = 0;
        // A single component starts from -2, so one line of height 10 measures 8, while two lines
        // of height 10 sum to 20.
        int totalHeight = components.size() == 1 ? -2 : 0;
        for (class_5684 component : components) {
            maxWidth = Math.max(maxWidth, component.method_32664(textRenderer));
            totalHeight += component.method_32661(textRenderer);
        }

        // With no measurable content, positioning is skipped and an all-zero rectangle is passed.
        if (maxWidth <= 0 || totalHeight <= 0) {
            FramebufferOverride.renderTooltip(textRenderer, components, x, sixkuaqol_effectiveTooltipY, positioner, background, 0, 0, 0, 0);
            return;
        }

        class_310 client = class_310.method_1551();
        Vector2ic pos = positioner.method_47944(
                client.method_22683().method_4486(),
                client.method_22683().method_4502(),
                x, sixkuaqol_effectiveTooltipY, maxWidth, totalHeight
        );

        // The rectangle adds 12 on every side. A position of (100, 50) with an 80x20 body gives x
        // 88, y 38, width 104, height 44.
        FramebufferOverride.renderTooltip(textRenderer, components, x, sixkuaqol_effectiveTooltipY, positioner, background,
                pos.x() - 12, pos.y() - 12, maxWidth + 24, totalHeight + 24);
    }
}
