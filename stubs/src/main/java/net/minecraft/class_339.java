// Stand-in for Minecraft 1.21.11 class_339 (ClickableWidget): box, message, visibility, focus, left-click.
package net.minecraft;

public abstract class class_339 implements class_4068, class_364, class_8021 {
    protected int x;
    protected int y;
    protected int width;
    protected int height;
    protected class_2561 message;
    protected boolean visible = true;
    protected boolean focused;

    protected class_339(int x, int y, int width, int height, class_2561 message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    @Override
    public final void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        if (visible) method_48579(context, mouseX, mouseY, delta);
    }

    /** renderWidget. */
    protected abstract void method_48579(class_332 context, int mouseX, int mouseY, float delta);

    @Override
    public void method_46421(int x) {
        this.x = x;
    }

    @Override
    public void method_46419(int y) {
        this.y = y;
    }

    @Override
    public boolean method_25405(double mx, double my) {
        return visible && mx >= x && my >= y && mx < x + width && my < y + height;
    }

    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        if (click.method_74245() != 0 || !method_25405(click.comp_4798(), click.comp_4799())) return false;
        method_25354(class_310.method_1551().method_1483());
        onClick(click);
        return true;
    }

    protected void onClick(class_11909 click) {
    }

    @Override
    public void method_25365(boolean focused) {
        this.focused = focused;
    }

    /** playDownSound. */
    public void method_25354(class_1144 soundManager) {
        soundManager.play("minecraft:ui.button.click");
    }
}
