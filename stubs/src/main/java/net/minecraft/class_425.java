// Stand-in for Minecraft 1.21.11 class_425 (SplashOverlay): the resource-load overlay (reloading: a reload, not the start).
package net.minecraft;

public class class_425 extends class_4071 {
    private final boolean field_18219;

    public class_425(boolean reloading) {
        this.field_18219 = reloading;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        class_1041 w = class_310.method_1551().method_22683();
        int width = w.method_4486();
        int height = w.method_4502();
        context.method_25294(0, 0, width, height, 0xFFEF323D);
        context.method_25294(width / 4, height * 3 / 4, width * 3 / 4, height * 3 / 4 + 10, 0xFFFFFFFF);
        context.method_25294(width / 4 + 1, height * 3 / 4 + 1, width * 3 / 4 - 1, height * 3 / 4 + 9, 0xFFEF323D);
    }
}
