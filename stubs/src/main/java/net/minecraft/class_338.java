// Stand-in for Minecraft 1.21.11 class_338 (ChatHud): wrapped lines newest first, scrolling, drawing, the style under the mouse.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Matrix3x2fStack;

public class class_338 {
    private final class_310 client;
    private final List<class_303.class_7590> field_2064 = new ArrayList<>();
    private int field_2066;
    private final class_12235 interactable = new class_12235();

    public class_338(class_310 client) {
        this.client = client;
    }

    private double scale() {
        return client.field_1690.method_42554().method_41753();
    }

    private int lineHeight() {
        return (int) (9.0 * (client.field_1690.method_42546().method_41753() + 1.0));
    }

    private int width() {
        return (int) Math.floor(320 / scale());
    }

    private int visibleLineCount() {
        return 180 / lineHeight();
    }

    /** addMessage: wraps to the chat width (320 / chat scale); index 0 is the bottom line of the newest message. */
    public void method_1812(class_2561 message) {
        List<class_5481> lines = client.field_1772.method_1728(message, width());
        for (int j = 0; j < lines.size(); j++) {
            if (field_2066 > 0) field_2066++;
            field_2064.add(0, new class_303.class_7590(client.field_1705.ticks, lines.get(j), j == lines.size() - 1));
        }
        while (field_2064.size() > 100) field_2064.remove(field_2064.size() - 1);
    }

    /** scroll by lines, kept within the lines there are. */
    public void method_1802(int amount) {
        field_2066 = Math.max(0, Math.min(field_2066 + amount, field_2064.size() - visibleLineCount()));
    }

    /** render: bottom-up from screenHeight - 40; closed chat shows only lines under 10 s old, fading; open chat reports the hovered style. */
    public void method_75804(class_332 ctx, class_327 tr, int currentTick, int mouseX, int mouseY, boolean interactable, boolean refresh) {
        float scale = (float) scale();
        int lineH = lineHeight();
        int bottom = client.method_22683().method_4502() - 40;
        Matrix3x2fStack m = ctx.method_51448();
        m.pushMatrix();
        m.translate(2, bottom);
        m.scale(scale, scale);
        for (int i = 0; i < visibleLineCount() && i + field_2066 < field_2064.size(); i++) {
            class_303.class_7590 line = field_2064.get(i + field_2066);
            double o = interactable ? 1 : Math.max(0, Math.min(1, (1 - (currentTick - line.comp_895()) / 200.0) * 10));
            o *= o;
            if (o <= 0.01) continue;
            int top = -(i + 1) * lineH;
            ctx.method_25294(-2, top, width() + 4, top + lineH, (int) (127 * o) << 24);
            ctx.drawText(tr, line.comp_896(), 0, top + (lineH - 8) / 2, (int) (255 * o) << 24 | 0xFFFFFF, true);
        }
        m.popMatrix();
        int index = (int) Math.floor((bottom - mouseY) / (scale * lineH));
        if (interactable && mouseY < bottom && index < visibleLineCount() && index + field_2066 < field_2064.size()) {
            class_2583 style = tr.styleAt(field_2064.get(index + field_2066).comp_896(), (int) Math.floor((mouseX - 2) / scale));
            if (style != null) this.interactable.method_75815(style);
        }
    }

    /** Interactable: the chat backend while chat is open; receives the style under the mouse. */
    static class class_12235 {
        private class_2583 hovered;

        public void method_75815(class_2583 style) {
            hovered = style;
        }
    }
}
