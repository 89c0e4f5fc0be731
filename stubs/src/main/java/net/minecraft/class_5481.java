// Stand-in for Minecraft 1.21.11 class_5481 (OrderedText): styled code points, ready to draw.
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    boolean accept(class_5224 visitor);

    /** The code points of a string; with formatted, section-sign codes change the style as in vanilla. */
    static boolean visit(String s, class_2583 style, boolean formatted, class_5224 visitor) {
        class_2583 cur = style;
        for (int i = 0; i < s.length(); ) {
            int cp = s.codePointAt(i);
            if (formatted && cp == '\u00a7' && i + 1 < s.length()) {
                class_124 f = class_124.byCode(s.charAt(i + 1));
                if (f != null) cur = f == class_124.field_1070 ? style : cur.method_27706(f);
                i += 2;
                continue;
            }
            if (!visitor.accept(i, cur, cp)) return false;
            i += Character.charCount(cp);
        }
        return true;
    }

    static class_5481 of(String s, class_2583 style) {
        return v -> visit(s, style, true, v);
    }
}
