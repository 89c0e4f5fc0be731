// Stand-in for Minecraft 1.21.11 class_11228 (GuiRenderer): the GUI item path, painted as a flat square.
package net.minecraft;

import org.joml.Matrix3x2f;

public class class_11228 {
    private static final class_11228 INSTANCE = new class_11228();
    private static final class_11527 OVERSIZED = new class_11527();
    private class_11241 lastQuad;

    private void method_70887(class_11245 state, float u, float v, int pixelsPerItem, int atlasSide) {
        float d = (float) pixelsPerItem / atlasSide;
        lastQuad = new class_11241(class_10799.field_56883, new class_11231(), state.pose(), state.x(), state.y(), state.x() + 16, state.y() + 16,
                u, u + d, v, v + d, -1, state.scissorArea(), null);
    }

    /** Host, for class_332.method_51427: draws {@code stack} as a 16x16 square of its colour at the alpha the render path gives. */
    public static void drawGuiItem(class_332 ctx, class_1799 stack, int x, int y) {
        if (stack.method_7960()) return;
        class_11540 item = new class_11540();
        item.update(stack, class_811.field_4317);
        class_11245 state = new class_11245("item", new Matrix3x2f(ctx.method_51448()), item, x, y, null);
        int color;
        if (item.method_72174()) {
            OVERSIZED.method_72111(new class_11528(state, x, y, x + 16, y + 16), new class_4587());
            if (OVERSIZED.lastQuads.isEmpty()) return;
            class_4597.class_4598.Quad q = OVERSIZED.lastQuads.get(0);
            color = channel(q.alpha()) << 24 | channel(q.red()) << 16 | channel(q.green()) << 8 | channel(q.blue());
        } else {
            INSTANCE.method_70887(state, 0, 0, 16, 16);
            int a = INSTANCE.lastQuad.color(), b = item.tint();
            color = 0;
            for (int s = 0; s < 32; s += 8) color |= ((a >>> s & 0xFF) * (b >>> s & 0xFF) / 255) << s;
        }
        // both paths give premultiplied colour (the item atlas blends ONE, ONE_MINUS_SRC_ALPHA): paint it straight
        int al = color >>> 24;
        if (al > 0) for (int s = 0; s < 24; s += 8) color = color & ~(0xFF << s) | Math.min(255, (color >>> s & 0xFF) * 255 / al) << s;
        ctx.method_25294(x, y, x + 16, y + 16, color);
    }

    private static int channel(float f) {
        return Math.round(Math.max(0, Math.min(1, f)) * 255);
    }
}
