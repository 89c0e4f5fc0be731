// Stand-in for Minecraft 1.21.11 class_11661 (OrderedRenderCommandQueueImpl): one class_11788 per order; submits go to order 0.
package net.minecraft;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import org.joml.Quaternionf;

public class class_11661 implements class_11659 {
    private final Map<Integer, class_11788> queues = new TreeMap<>();

    @Override
    public class_11788 method_73529(int order) {
        return queues.computeIfAbsent(order, o -> new class_11788());
    }

    @Override
    public void method_73480(class_4587 m, class_811 context, int light, int overlay, int outline, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
        method_73529(0).method_73480(m, context, light, overlay, outline, tints, quads, layer, glint);
    }

    @Override
    public void method_73479(class_4587 m, float r, List<class_10017.class_11680> p) {
        method_73529(0).method_73479(m, r, p);
    }

    @Override
    public void method_73482(class_4587 m, class_243 pos, int y, class_2561 t, boolean b, int l, double d, class_12075 c) {
        method_73529(0).method_73482(m, pos, y, t, b, l, d, c);
    }

    @Override
    public void method_73478(class_4587 m, float x, float y, class_5481 t, boolean s, class_327.class_6415 k, int l, int c, int bg, int o) {
        method_73529(0).method_73478(m, x, y, t, s, k, l, c, bg, o);
    }

    @Override
    public void method_73488(class_4587 m, class_10017 s, Quaternionf q) {
        method_73529(0).method_73488(m, s, q);
    }

    @Override
    public void method_73486(class_4587 m, class_10017.class_10018 l) {
        method_73529(0).method_73486(m, l);
    }

    @Override
    public <S> void method_73490(class_3879<? super S> mo, S s, class_4587 m, class_1921 la, int l, int o, int t, class_1058 sp, int oc, class_11683.class_11792 c) {
        method_73529(0).method_73490(mo, s, m, la, l, o, t, sp, oc, c);
    }

    @Override
    public void method_73494(class_630 p, class_4587 m, class_1921 la, int l, int o, class_1058 sp, boolean a, boolean b, int t, class_11683.class_11792 c, int oc) {
        method_73529(0).method_73494(p, m, la, l, o, sp, a, b, t, c, oc);
    }

    @Override
    public void method_73481(class_4587 m, class_2680 s, int l, int o, int oc) {
        method_73529(0).method_73481(m, s, l, o, oc);
    }

    @Override
    public void method_73485(class_4587 m, class_11791 s) {
        method_73529(0).method_73485(m, s);
    }

    @Override
    public void method_73484(class_4587 m, class_1921 la, class_1087 mo, float r, float g, float b, int l, int o, int oc) {
        method_73529(0).method_73484(m, la, mo, r, g, b, l, o, oc);
    }

    @Override
    public void method_73483(class_4587 m, class_1921 la, class_11659.class_11660 c) {
        method_73529(0).method_73483(m, la, c);
    }

    @Override
    public void method_74315(class_11659.class_11947 c) {
        method_73529(0).method_74315(c);
    }

    public record class_11668(class_4587.class_4665 comp_4498, class_811 comp_4638, int comp_4500, int comp_4501, int comp_4661,
                              int[] comp_4639, List<class_777> comp_4640, class_1921 comp_4641, class_10444.class_10445 comp_4642) {
    }
}
