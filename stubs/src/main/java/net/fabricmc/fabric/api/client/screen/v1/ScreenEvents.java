// Stand-in for Fabric API's ScreenEvents (AFTER_INIT, per-screen afterRender).
// Host entry points, called by the stand-in class_437:
//   ScreenEvents.hostBeforeInit(screen)                       at the start of class_437.init(client, w, h): drops the screen's per-screen listeners
//   ScreenEvents.hostAfterInit(client, screen, w, h)          at the end of that init: fires AFTER_INIT
//   ScreenEvents.hostAfterRender(screen, ctx, mx, my, delta)  right after the screen's method_25394
package net.fabricmc.fabric.api.client.screen.v1;

import java.util.Map;
import java.util.WeakHashMap;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_437;

public final class ScreenEvents {
    public static final Event<AfterInit> AFTER_INIT = new Event<>(listeners -> (client, screen, w, h) -> {
        for (AfterInit listener : listeners) listener.afterInit(client, screen, w, h);
    });
    private static final Map<class_437, Event<AfterRender>> AFTER_RENDER = new WeakHashMap<>();

    private ScreenEvents() {
    }

    public static Event<AfterRender> afterRender(class_437 screen) {
        return AFTER_RENDER.computeIfAbsent(screen, s -> new Event<>(listeners -> (sc, ctx, mouseX, mouseY, tickDelta) -> {
            for (AfterRender listener : listeners) listener.afterRender(sc, ctx, mouseX, mouseY, tickDelta);
        }));
    }

    public static void hostBeforeInit(class_437 screen) {
        AFTER_RENDER.remove(screen);
        ScreenMouseEvents.clear(screen);
    }

    public static void hostAfterInit(class_310 client, class_437 screen, int width, int height) {
        AFTER_INIT.invoker().afterInit(client, screen, width, height);
    }

    public static void hostAfterRender(class_437 screen, class_332 ctx, int mouseX, int mouseY, float tickDelta) {
        Event<AfterRender> event = AFTER_RENDER.get(screen);
        if (event != null) event.invoker().afterRender(screen, ctx, mouseX, mouseY, tickDelta);
    }

    @FunctionalInterface
    public interface AfterInit {
        void afterInit(class_310 client, class_437 screen, int scaledWidth, int scaledHeight);
    }

    @FunctionalInterface
    public interface AfterRender {
        void afterRender(class_437 screen, class_332 drawContext, int mouseX, int mouseY, float tickDelta);
    }
}
