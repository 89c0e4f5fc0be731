/*
 * Holds one chat line range in static volatile fields written by setHighlight, and render draws a
 * translucent dark box over those lines while chat is open. The box stays at full strength for 100
 * ms, then fades linearly over 350 ms, and is not drawn once 450 ms have passed.
 */
package unnamed;

import mc.fabric.sixkuaqol.mixin.client.ChatHudAccessor;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_338;

/**
 * Draws a fading highlight over a range of chat lines.
 */
@Environment(EnvType.CLIENT)
public final class ChatScrollHighlight {

    private static final long FADE_START_MS = 100L;
    private static final long FADE_DURATION_MS = 350L;

    /**
     * Until setHighlight runs, highlightFirstLine is -1, so render returns before using this start
     * time.
     */
    private static volatile long  highlightStartMs = Long.MIN_VALUE;
    private static volatile int   highlightFirstLine = -1;
    private static volatile int   highlightLastLine  = -1;
    private static volatile int   highlightWidth = 0;

    private ChatScrollHighlight() {}

    public static void setHighlight(int firstLine, int lastLine, int maxWidth) {
        highlightFirstLine = firstLine;
        highlightLastLine  = lastLine;
        highlightWidth = maxWidth;
        highlightStartMs = System.currentTimeMillis();
    }

    public static void render(class_332 context, class_338 chatHud, boolean chatOpen) {
        if (!chatOpen || highlightFirstLine < 0) return;

        long elapsed = System.currentTimeMillis() - highlightStartMs;
        if (elapsed < 0 || elapsed > FADE_START_MS + FADE_DURATION_MS) return;

        class_310 client = class_310.method_1551();
        ChatHudAccessor acc = (ChatHudAccessor) chatHud;
        int scrolled = acc.getScrolledLines();

        // Stored indices count from the newest line of the whole history; subtracting the scroll
        // gives rows counted up from the bottom of the visible chat.
        int displayFirst = highlightFirstLine - scrolled;
        int displayLast  = highlightLastLine  - scrolled;
        if (displayFirst < 0) return;

        float scale = client.field_1690.method_42554().method_41753().floatValue();
        // Example: a setting of 0 gives 9 pixels per line and 1.0 gives 18.
        int lineH = (int)(9.0 * (client.field_1690.method_42546().method_41753() + 1.0));

        int x1 = 2;
        int x2 = x1 + (int)((highlightWidth + 4) * scale);
        int screenH = client.method_22683().method_4502();
        int chatBottom = screenH - 40;
        // Rows grow upward from a baseline 40 pixels above the screen bottom; with scale 1, lineH
        // 9, displayFirst 0 and displayLast 1, the box spans from bottom minus 58 to bottom minus
        // 40.
        int y1 = (int)(chatBottom - (displayLast  + 1) * scale * lineH);
        int y2 = (int)(chatBottom - (displayFirst)     * scale * lineH);

        float fadeAlpha;
        if (elapsed <= FADE_START_MS) {
            fadeAlpha = 1.0f;
        } else {
            // Example: at 275 ms elapsed, fadeAlpha is 1 - 175/350 = 0.5.
            fadeAlpha = 1.0f - (elapsed - FADE_START_MS) / (float) FADE_DURATION_MS;
        }

        // The peak alpha is int(0.55 × 255) = 140, and the color keeps zero RGB bits, so the box
        // is black at that alpha.
        int alphaI = (int)(fadeAlpha * 0.55f * 255.0f);
        int color   = alphaI << 24;

        context.method_25294(x1, y1, x2, y2, color);
    }
}
