// Stand-in for Minecraft 1.21.11 class_5684 (TooltipComponent): one tooltip line.
package net.minecraft;

public interface class_5684 {
    int method_32664(class_327 textRenderer);

    int method_32661(class_327 textRenderer);

    /** Host: draws the line with its top-left at x, y. */
    void drawText(class_332 context, class_327 textRenderer, int x, int y);

    /** of(OrderedText): a text line, 10 high. */
    static class_5684 method_32662(class_5481 text) {
        return new class_5684() {
            @Override
            public int method_32664(class_327 tr) {
                return tr.method_30880(text);
            }

            @Override
            public int method_32661(class_327 tr) {
                return 10;
            }

            @Override
            public void drawText(class_332 context, class_327 tr, int x, int y) {
                context.drawText(tr, text, x, y, -1, true);
            }
        };
    }
}
