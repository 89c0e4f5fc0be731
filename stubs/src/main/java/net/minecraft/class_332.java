// Stand-in for Minecraft 1.21.11 class_332 (DrawContext): draws at once into the client's framebuffer at the GUI scale.
package net.minecraft;

import com.mojang.blaze3d.pipeline.RenderPipeline;
import com.mojang.blaze3d.textures.GpuTextureView;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.RenderingHints;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.awt.image.RescaleOp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import org.joml.Matrix3x2fStack;
import org.joml.Vector2ic;

public class class_332 {
    private final class_310 client;
    private final Graphics2D g;
    private final int scale;
    private final Matrix3x2fStack matrices = new Matrix3x2fStack(16);
    private final Deque<Rectangle> scissors = new ArrayDeque<>();
    private Runnable deferredTooltip;

    /** Host: a context on the framebuffer that client.method_1522() gives now, at the window's scale factor. */
    public class_332(class_310 client) {
        this.client = client;
        this.g = client.method_1522().image().createGraphics();
        this.scale = client.method_22683().method_4495();
    }

    public Matrix3x2fStack method_51448() {
        return matrices;
    }

    private Graphics2D prepare() {
        g.setTransform(new AffineTransform());
        g.setClip(scissors.peek());
        Matrix3x2fStack m = matrices;
        g.setTransform(new AffineTransform(m.m00() * scale, m.m01() * scale, m.m10() * scale, m.m11() * scale,
                m.m20() * scale, m.m21() * scale));
        return g;
    }

    public void method_25294(int x1, int y1, int x2, int y2, int color) {
        prepare().setColor(new Color(color, true));
        g.fill(new Rectangle(Math.min(x1, x2), Math.min(y1, y2), Math.abs(x2 - x1), Math.abs(y2 - y1)));
    }

    public void method_44379(int x1, int y1, int x2, int y2) {
        Rectangle r = prepare().getTransform().createTransformedShape(new Rectangle(x1, y1, x2 - x1, y2 - y1)).getBounds();
        Rectangle top = scissors.peek();
        scissors.push(top == null ? r : r.intersection(top));
    }

    public void method_44380() {
        scissors.pop();
    }

    void drawText(class_327 tr, class_5481 text, int x, int y, int color, boolean shadow) {
        if (color >>> 24 == 0) return;
        prepare();
        if (shadow) tr.draw(g, text, x + 1, y + 1, color, true);
        tr.draw(g, text, x, y, color, false);
    }

    public void method_25303(class_327 tr, String text, int x, int y, int color) {
        drawText(tr, class_5481.of(text, class_2583.field_24360), x, y, color, true);
    }

    public void method_25300(class_327 tr, String text, int centerX, int y, int color) {
        method_25303(tr, text, centerX - tr.method_1727(text) / 2, y, color);
    }

    public void method_27535(class_327 tr, class_2561 text, int x, int y, int color) {
        drawText(tr, text.method_30937(), x, y, color, true);
    }

    public void method_51427(class_1799 stack, int x, int y) {
        class_11228.drawGuiItem(this, stack, x, y);
    }

    /** drawGuiTexture: the stand-in has no sprites; a plain box. */
    public void method_52706(RenderPipeline pipeline, class_2960 sprite, int x, int y, int width, int height) {
        method_25294(x, y, x + width, y + height, 0xE0202028);
    }

    private void method_70847(RenderPipeline pipeline, GpuTextureView texture, class_12137 sampler, int x1, int y1, int x2, int y2,
                              float u1, float u2, float v1, float v2, int color) {
        BufferedImage img = texture.image();
        if (img == null) return;
        int w = img.getWidth();
        int h = img.getHeight();
        if (color != -1) {
            float[] k = {(color >> 16 & 0xFF) / 255f, (color >> 8 & 0xFF) / 255f, (color & 0xFF) / 255f, (color >>> 24) / 255f};
            img = new RescaleOp(k, new float[4], null).filter(img, null);
        }
        prepare().setRenderingHint(RenderingHints.KEY_INTERPOLATION, sampler != null && sampler.linear
                ? RenderingHints.VALUE_INTERPOLATION_BILINEAR : RenderingHints.VALUE_INTERPOLATION_NEAREST_NEIGHBOR);
        g.drawImage(img, x1, y1, x2, y2, Math.round(u1 * w), Math.round(v1 * h), Math.round(u2 * w), Math.round(v2 * h), null);
    }

    /** drawTooltip(textRenderer, lines, x, y): deferred to the end of the screen's render, at the mouse. */
    public void method_51434(class_327 tr, List<class_2561> lines, int x, int y) {
        List<class_5684> components = new ArrayList<>();
        for (class_2561 line : lines) components.add(class_5684.method_32662(line.method_30937()));
        drawTooltip(tr, components, x, y, class_8001.INSTANCE, null);
    }

    /** Host: defers a tooltip of components; drawDeferredElements() draws it. */
    public void drawTooltip(class_327 tr, List<class_5684> components, int x, int y, class_8000 positioner, class_2960 texture) {
        deferredTooltip = () -> method_51435(tr, components, x, y, positioner, texture);
    }

    /** Host: draws what was deferred (the tooltip), as vanilla does after a screen's render. */
    public void drawDeferredElements() {
        Runnable r = deferredTooltip;
        deferredTooltip = null;
        if (r != null) r.run();
    }

    public void method_51435(class_327 tr, List<class_5684> components, int x, int y, class_8000 positioner, class_2960 texture) {
        if (components.isEmpty()) return;
        int w = 0;
        int h = components.size() == 1 ? -2 : 0;
        for (class_5684 c : components) {
            w = Math.max(w, c.method_32664(tr));
            h += c.method_32661(tr);
        }
        class_1041 window = client.method_22683();
        Vector2ic pos = positioner.method_47944(window.method_4486(), window.method_4502(), x, y, w, h);
        int px = pos.x();
        int py = pos.y();
        int bg = 0xF0100010;
        method_25294(px - 3, py - 4, px + w + 3, py - 3, bg);
        method_25294(px - 3, py + h + 3, px + w + 3, py + h + 4, bg);
        method_25294(px - 4, py - 3, px + w + 4, py + h + 3, bg);
        int border = 0x505000FF;
        method_25294(px - 3, py - 3, px + w + 3, py - 2, border);
        method_25294(px - 3, py + h + 2, px + w + 3, py + h + 3, border);
        method_25294(px - 3, py - 2, px - 2, py + h + 2, border);
        method_25294(px + w + 2, py - 2, px + w + 3, py + h + 2, border);
        int ty = py;
        for (int i = 0; i < components.size(); i++) {
            components.get(i).drawText(this, tr, px, ty);
            ty += components.get(i).method_32661(tr) + (i == 0 ? 2 : 0);
        }
    }

    /** Host: releases the drawing surface. */
    public void dispose() {
        g.dispose();
    }
}
