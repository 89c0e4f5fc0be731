// Stand-in for Minecraft 1.21.11 class_11785 (RenderCommandQueue): the submit calls.
package net.minecraft;

import java.util.List;
import org.joml.Quaternionf;

public interface class_11785 {
    void method_73479(class_4587 matrices, float shadowRadius, List<class_10017.class_11680> pieces);

    void method_73482(class_4587 matrices, class_243 pos, int y, class_2561 label, boolean notSneaking, int light, double sqDist, class_12075 camera);

    void method_73478(class_4587 matrices, float x, float y, class_5481 text, boolean shadow, class_327.class_6415 layerType, int light, int color, int bgColor, int outlineColor);

    void method_73488(class_4587 matrices, class_10017 state, Quaternionf rotation);

    void method_73486(class_4587 matrices, class_10017.class_10018 leash);

    <S> void method_73490(class_3879<? super S> model, S state, class_4587 matrices, class_1921 layer, int light, int overlay, int tint, class_1058 sprite, int outlineColor, class_11683.class_11792 crumbling);

    void method_73494(class_630 part, class_4587 matrices, class_1921 layer, int light, int overlay, class_1058 sprite, boolean sheeted, boolean glint, int tint, class_11683.class_11792 crumbling, int outlineColor);

    void method_73481(class_4587 matrices, class_2680 state, int light, int overlay, int outlineColor);

    void method_73485(class_4587 matrices, class_11791 state);

    void method_73484(class_4587 matrices, class_1921 layer, class_1087 model, float r, float g, float b, int light, int overlay, int outlineColor);

    void method_73480(class_4587 matrices, class_811 context, int light, int overlay, int outlineColors, int[] tints, List<class_777> quads, class_1921 layer, class_10444.class_10445 glint);

    void method_73483(class_4587 matrices, class_1921 layer, class_11659.class_11660 custom);

    void method_74315(class_11659.class_11947 custom);
}
