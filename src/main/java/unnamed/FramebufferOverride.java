package unnamed;

import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1041;
import net.minecraft.class_276;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_318;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_5684;
import net.minecraft.class_8000;

import org.joml.Vector2i;

/**
 * Tooltip capture: after captureNextTooltip(), the next tooltip drawn is drawn again, alone, into its own framebuffer
 * and saved as a screenshot. Meanwhile the client's framebuffer and the window's sizes are the capture's.
 */
@Environment(EnvType.CLIENT)
public final class FramebufferOverride {
    public static boolean enabled = true;

    /** Margin between the tooltip box and its text, as DrawContextTooltipMixin measures the box. */
    private static final int MARGIN = 12;

    private static boolean due = false;
    private static boolean capturing = false;
    private static class_276 framebuffer;
    private static int scaledWidth;
    private static int scaledHeight;
    private static int scale;

    private FramebufferOverride() {}

    /** The next tooltip drawn is captured. */
    public static void captureNextTooltip() {
        due = true;
    }

    public static void renderTooltip(class_327 textRenderer, List<class_5684> components, int x, int y, class_8000 positioner,
                                     class_2960 background, int boxX, int boxY, int boxW, int boxH) {
        if (!enabled || !due || capturing || boxW <= 0 || boxH <= 0) return;
        due = false;
        class_310 client = class_310.method_1551();
        class_1041 window = client.method_22683();
        int s = window.method_4495();
        class_276 target = new class_276(boxW * s, boxH * s);
        capturing = true;
        try {
            framebuffer = target;
            scaledWidth = boxW;
            scaledHeight = boxH;
            scale = s;
            // the same tooltip, placed where it sits inside its box
            new class_332(client).method_51435(textRenderer, components, x - boxX, y - boxY,
                    (sw, sh, px, py, w, h) -> new Vector2i(MARGIN, MARGIN), background);
        } finally {
            capturing = false;
            framebuffer = null;
        }
        class_318.method_1659(client.field_1697, target,
                text -> client.execute(() -> client.field_1705.method_1743().method_1812(text)));
        target.method_1238();
    }

    public static class_276 getFramebuffer() {
        return capturing ? framebuffer : null;
    }

    public static Integer getFramebufferWidth() {
        return capturing ? scaledWidth * scale : null;
    }

    public static Integer getFramebufferHeight() {
        return capturing ? scaledHeight * scale : null;
    }

    public static Integer getScaledWidth() {
        return capturing ? scaledWidth : null;
    }

    public static Integer getScaledHeight() {
        return capturing ? scaledHeight : null;
    }

    public static Integer getScaleFactor() {
        return capturing ? scale : null;
    }
}
