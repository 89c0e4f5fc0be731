// Stand-in for Minecraft 1.21.11 class_11788 (BatchingRenderCommandQueue): keeps item commands; the stand-in draws nothing else.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import org.joml.Quaternionf;

public class class_11788 implements class_11785 {
    private final List<class_11661.class_11668> items = new ArrayList<>();

    public List<class_11661.class_11668> method_73522() {
        return items;
    }

    @Override
    public void method_73480(class_4587 m, class_811 context, int light, int overlay, int outline, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
        items.add(new class_11661.class_11668(m.method_23760().copy(), context, light, overlay, outline, tints, quads, layer, glint));
    }

    @Override
    public void method_73479(class_4587 m, float r, List<class_10017.class_11680> p) {
    }

    @Override
    public void method_73482(class_4587 m, class_243 pos, int y, class_2561 t, boolean b, int l, double d, class_12075 c) {
    }

    @Override
    public void method_73478(class_4587 m, float x, float y, class_5481 t, boolean s, class_327.class_6415 k, int l, int c, int bg, int o) {
    }

    @Override
    public void method_73488(class_4587 m, class_10017 s, Quaternionf q) {
    }

    @Override
    public void method_73486(class_4587 m, class_10017.class_10018 l) {
    }

    @Override
    public <S> void method_73490(class_3879<? super S> mo, S s, class_4587 m, class_1921 la, int l, int o, int t, class_1058 sp, int oc, class_11683.class_11792 c) {
    }

    @Override
    public void method_73494(class_630 p, class_4587 m, class_1921 la, int l, int o, class_1058 sp, boolean a, boolean b, int t, class_11683.class_11792 c, int oc) {
    }

    @Override
    public void method_73481(class_4587 m, class_2680 s, int l, int o, int oc) {
    }

    @Override
    public void method_73485(class_4587 m, class_11791 s) {
    }

    @Override
    public void method_73484(class_4587 m, class_1921 la, class_1087 mo, float r, float g, float b, int l, int o, int oc) {
    }

    @Override
    public void method_73483(class_4587 m, class_1921 la, class_11659.class_11660 c) {
    }

    @Override
    public void method_74315(class_11659.class_11947 c) {
    }
}
