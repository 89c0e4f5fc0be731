// Stand-in for Minecraft 1.21.11 class_366 (RecipeToast): "new recipes unlocked", shown for 5 s.
package net.minecraft;

public class class_366 implements class_368 {
    private long shownAt = -1;
    private class_368.class_369 visibility = class_368.class_369.field_2210;

    @Override
    public class_368.class_369 method_61988() {
        return visibility;
    }

    @Override
    public void method_61989(class_374 manager, long time) {
        if (shownAt < 0) shownAt = time;
        if (time - shownAt >= 5000) visibility = class_368.class_369.field_2209;
    }

    @Override
    public void method_1986(class_332 context, class_327 textRenderer, long startTime) {
        context.method_52706(class_10799.field_56883, class_2960.method_60656("toast/recipe"), 0, 0, method_29049(), method_29050());
        context.method_25303(textRenderer, "New Recipes Unlocked!", 30, 7, 0xFFFFFF00);
        context.method_25303(textRenderer, "Check your recipe book", 30, 18, 0xFFFFFFFF);
    }
}
