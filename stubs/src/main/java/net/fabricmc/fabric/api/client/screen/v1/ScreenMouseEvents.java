// Stand-in for Fabric API's ScreenMouseEvents (per-screen allowMouseClick, allowMouseScroll).
// Host entry points, called by the stand-in client's mouse dispatch before it hands the event to the screen:
//   ScreenMouseEvents.hostAllowClick(screen, click)                 -> false: drop the click (else screen.method_25402(click, false))
//   ScreenMouseEvents.hostAllowScroll(screen, mx, my, horiz, vert)  -> false: drop the scroll (else screen.method_25401(...))
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_11909;
import net.minecraft.class_437;

public final class ScreenMouseEvents {
    private static final Map<class_437, Event<AllowMouseClick>> CLICK = new WeakHashMap<>();
    private static final Map<class_437, Event<AllowMouseScroll>> SCROLL = new WeakHashMap<>();

    private ScreenMouseEvents() {
    }

    public static Event<AllowMouseClick> allowMouseClick(class_437 screen) {
        return CLICK.computeIfAbsent(screen, s -> new Event<>(listeners -> (sc, click) -> {
            for (AllowMouseClick listener : listeners) {
                if (!listener.allowMouseClick(sc, click)) return false;
            }
            return true;
        }));
    }

    public static Event<AllowMouseScroll> allowMouseScroll(class_437 screen) {
        return SCROLL.computeIfAbsent(screen, s -> new Event<>(listeners -> (sc, x, y, h, v) -> {
            for (AllowMouseScroll listener : listeners) {
                if (!listener.allowMouseScroll(sc, x, y, h, v)) return false;
            }
            return true;
        }));
    }

    public static boolean hostAllowClick(class_437 screen, class_11909 click) {
        Event<AllowMouseClick> event = CLICK.get(screen);
        return event == null || event.invoker().allowMouseClick(screen, click);
    }

    public static boolean hostAllowScroll(class_437 screen, double mouseX, double mouseY, double horizontal, double vertical) {
        Event<AllowMouseScroll> event = SCROLL.get(screen);
        return event == null || event.invoker().allowMouseScroll(screen, mouseX, mouseY, horizontal, vertical);
    }

    static void clear(class_437 screen) {
        CLICK.remove(screen);
        SCROLL.remove(screen);
    }

    @FunctionalInterface
    public interface AllowMouseClick {
        boolean allowMouseClick(class_437 screen, class_11909 click);
    }

    @FunctionalInterface
    public interface AllowMouseScroll {
        boolean allowMouseScroll(class_437 screen, double mouseX, double mouseY, double horizontalAmount, double verticalAmount);
    }
}
