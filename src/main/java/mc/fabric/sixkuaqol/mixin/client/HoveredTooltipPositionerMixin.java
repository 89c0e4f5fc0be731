/*
 * Replaces the method_47945 call inside class_8001's method_47944 with clamping that also shifts
 * the tooltip's y by ScrollTracker.scrollOffset, then writes back the offset actually applied.
 */
package mc.fabric.sixkuaqol.mixin.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_8001;

import org.joml.Vector2i;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

import unnamed.ScrollTracker;

@Environment(EnvType.CLIENT)
@Mixin(class_8001.class)
public class HoveredTooltipPositionerMixin {

    @Redirect(method = "method_47944",
              at = @At(value = "INVOKE",
                       target = "Lnet/minecraft/class_8001;method_47945(IILorg/joml/Vector2i;II)V"))
    private void overridePreventOverflow(class_8001 self,
                                          int screenWidth, int screenHeight,
                                          Vector2i position, int width, int height) {
        int originalY = position.y + 12;

        // On right overflow, the box moves left of the anchor by its width plus 24, but not past x
        // 4.
        if (position.x + width > screenWidth)
            position.x = Math.max(position.x - 24 - width, 4);

        int safeHeight = height + 3;

        if (position.y + safeHeight > screenHeight)
            position.y = screenHeight - safeHeight;

        int beforePreventY = position.y;
        // The shifted y is held within [originalY - height, originalY]. With originalY 100, height
        // 300, clamped y 40 and offset 100, the result is max(-200, min(100, 140)) = 100, and the
        // stored offset becomes 60.
        int adjustedY = Math.max(originalY - height, Math.min(originalY, beforePreventY + ScrollTracker.scrollOffset));
        position.y = adjustedY;

        ScrollTracker.scrollOffset = adjustedY - beforePreventY;
    }
}
