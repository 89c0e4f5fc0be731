// Stand-in for Minecraft 1.21.11 class_327 (TextRenderer): an AWT sans-serif font at 8 GUI pixels, widths from its metrics.
package net.minecraft;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

public class class_327 {
    private static final Font FONT = new Font(Font.SANS_SERIF, Font.PLAIN, 8);

    public final int field_2000 = 9;
    private final FontMetrics metrics;

    public class_327() {
        Graphics2D g = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics();
        metrics = g.getFontMetrics(FONT);
        g.dispose();
    }

    int advance(int codePoint) {
        return metrics.charWidth(codePoint);
    }

    public int method_1727(String text) {
        return method_30880(class_5481.of(text, class_2583.field_24360));
    }

    public int method_27525(class_5348 text) {
        return text instanceof class_2561 t ? method_30880(t.method_30937()) : method_1727(text.getString());
    }

    public int method_30880(class_5481 text) {
        int[] w = {0};
        text.accept((i, s, cp) -> {
            w[0] += advance(cp);
            return true;
        });
        return w[0];
    }

    /** wrapLines: breaks at the last space that fits (the space dropped), else inside the word; '\n' always breaks. */
    public List<class_5481> method_1728(class_5348 text, int maxWidth) {
        List<class_2583> styles = new ArrayList<>();
        List<Integer> cps = new ArrayList<>();
        class_5481 all = text instanceof class_2561 t ? t.method_30937() : class_5481.of(text.getString(), class_2583.field_24360);
        all.accept((i, s, cp) -> styles.add(s) & cps.add(cp));
        List<class_5481> lines = new ArrayList<>();
        int start = 0;
        int width = 0;
        int space = -1;
        for (int i = 0; i < cps.size(); i++) {
            int cp = cps.get(i);
            if (cp == '\n') {
                lines.add(slice(styles, cps, start, i));
                start = i + 1;
                width = 0;
                space = -1;
                continue;
            }
            if (cp == ' ') space = i;
            width += advance(cp);
            if (width > maxWidth && i > start) {
                boolean atSpace = space > start;
                lines.add(slice(styles, cps, start, atSpace ? space : i));
                start = atSpace ? space + 1 : i;
                i = start - 1;
                width = 0;
                space = -1;
            }
        }
        lines.add(slice(styles, cps, start, cps.size()));
        return lines;
    }

    private static class_5481 slice(List<class_2583> styles, List<Integer> cps, int from, int to) {
        return v -> {
            for (int k = from; k < to; k++) if (!v.accept(k - from, styles.get(k), cps.get(k))) return false;
            return true;
        };
    }

    /** The style at a GUI x offset into a line, or null past its end. */
    class_2583 styleAt(class_5481 text, int x) {
        class_2583[] hit = {null};
        int[] cx = {0};
        text.accept((i, s, cp) -> {
            cx[0] += advance(cp);
            if (cx[0] <= x) return true;
            hit[0] = s;
            return false;
        });
        return hit[0];
    }

    /** Draws glyph by glyph at the advances above (baseline 7 below y); the style's colour keeps the given alpha. */
    void draw(Graphics2D g, class_5481 text, int x, int y, int color, boolean shadow) {
        g.setFont(FONT);
        int[] cx = {x};
        text.accept((i, s, cp) -> {
            int rgb = s.color != null ? s.color : color & 0xFFFFFF;
            if (shadow) rgb = (rgb >> 2) & 0x3F3F3F;
            g.setColor(new Color(color & 0xFF000000 | rgb, true));
            if (!Character.isWhitespace(cp)) g.drawString(new String(Character.toChars(cp)), cx[0], y + 7);
            cx[0] += advance(cp);
            return true;
        });
    }

    public enum class_6415 {
        field_33993, field_33994, field_33995
    }
}
