// Stand-in for Minecraft 1.21.11 class_312 (Mouse): the cursor and the click/drag/scroll dispatch to the screen.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenMouseEvents;

public class class_312 {
    private final class_310 client;
    private double x;
    private double y;
    private int held = -1;
    private int heldModifiers;

    class_312(class_310 client) {
        this.client = client;
    }

    public double method_1603() {
        return x;
    }

    public double method_1604() {
        return y;
    }

    private double scale(double v, int scaled, int pixels) {
        return v * scaled / pixels;
    }

    int scaledX() {
        class_1041 w = client.method_22683();
        return (int) scale(x, w.method_4486(), w.method_4489());
    }

    int scaledY() {
        class_1041 w = client.method_22683();
        return (int) scale(y, w.method_4502(), w.method_4506());
    }

    private class_11909 click(int button, int modifiers) {
        class_1041 w = client.method_22683();
        return new class_11909(scale(x, w.method_4486(), w.method_4489()), scale(y, w.method_4502(), w.method_4506()),
                new class_11910(button, modifiers));
    }

    /** Host (onCursorPos): moves the cursor, in window pixels; with a button held, drags on the screen. */
    public void onMove(double newX, double newY) {
        class_1041 w = client.method_22683();
        double dx = scale(newX - x, w.method_4486(), w.method_4489());
        double dy = scale(newY - y, w.method_4502(), w.method_4506());
        x = newX;
        y = newY;
        class_437 screen = client.field_1755;
        if (screen != null && held >= 0) screen.method_25403(click(held, heldModifiers), dx, dy);
    }

    /** Host (onMouseButton): a press (after the screen's allow-mouse-click listeners) or release, button 0 left, 1 right. */
    public void onButton(int button, boolean press, int modifiers) {
        class_437 screen = client.field_1755;
        held = press ? button : -1;
        heldModifiers = modifiers;
        if (screen == null) return;
        class_11909 click = click(button, modifiers);
        if (!press) screen.method_25406(click);
        else if (ScreenMouseEvents.hostAllowClick(screen, click)) screen.method_25402(click, false);
    }

    /** Host (onMouseScroll): a wheel step on the screen, after its allow-mouse-scroll listeners. */
    public void onScroll(double horizontal, double vertical) {
        class_437 screen = client.field_1755;
        if (screen == null) return;
        class_11909 at = click(0, 0);
        if (ScreenMouseEvents.hostAllowScroll(screen, at.comp_4798(), at.comp_4799(), horizontal, vertical)) {
            screen.method_25401(at.comp_4798(), at.comp_4799(), horizontal, vertical);
        }
    }
}
