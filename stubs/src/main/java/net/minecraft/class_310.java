// Stand-in for Minecraft 1.21.11 class_310 (MinecraftClient): the client singleton, its frame, tick, screens and messages.
package net.minecraft;

import java.io.File;
import java.time.Instant;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.message.v1.ClientReceiveMessageEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.loader.api.FabricLoader;

public class class_310 implements Executor {
    private static class_310 instance;

    public final File field_1697;
    public final class_315 field_1690 = new class_315();
    public final class_327 field_1772 = new class_327();
    public final class_309 field_1774 = new class_309(this);
    public final class_312 field_1729 = new class_312(this);
    public final class_329 field_1705 = new class_329(this);
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    private final class_1041 window = new class_1041(854, 480);
    private class_276 framebuffer = new class_276(window.method_4489(), window.method_4506());
    private final class_374 toastManager = new class_374(this);
    private final class_1144 soundManager = new class_1144();
    private final Queue<Runnable> tasks = new ConcurrentLinkedQueue<>();
    private final Thread thread = Thread.currentThread();
    private final class_9779 tickCounter = ignoreFreeze -> 1.0F;
    private class_634 networkHandler;
    private class_4071 overlay;

    public class_310() {
        instance = this;
        field_1697 = FabricLoader.getInstance().getGameDir().toFile();
        FabricLoader.getInstance().invokeClientEntrypoints();
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_276 method_1522() {
        return framebuffer;
    }

    public class_374 method_1566() {
        return toastManager;
    }

    public class_1041 method_22683() {
        return window;
    }

    public class_634 method_1562() {
        return networkHandler;
    }

    public class_1144 method_1483() {
        return soundManager;
    }

    public class_4071 method_18506() {
        return overlay;
    }

    /** setOverlay (null removes it). */
    public void method_18502(class_4071 overlay) {
        this.overlay = overlay;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
        if (screen != null) screen.init(this, window.method_4486(), window.method_4502());
    }

    /** Host: the window was resized: a framebuffer of the new size, then onResolutionChanged resizes the open screen. */
    public void resizeWindow(int width, int height) {
        window.setSize(width, height);
        framebuffer = new class_276(width, height);
        if (field_1755 != null) field_1755.method_25410(window.method_4486(), window.method_4502());
    }

    @Override
    public void execute(Runnable task) {
        if (Thread.currentThread() == thread) task.run();
        else tasks.add(task);
    }

    private void runTasks() {
        for (Runnable r; (r = tasks.poll()) != null; ) r.run();
    }

    /** Host: the stand-in server's "join": a world, the player and the connection. */
    public void joinWorld() {
        field_1687 = new class_638();
        field_1724 = new class_746();
        networkHandler = new class_634();
    }

    /** tick: HUD and toasts, the player, key bindings (as vanilla, only with no screen), then END_CLIENT_TICK. */
    public void method_1574() {
        runTasks();
        field_1705.tick();
        if (field_1724 != null) field_1724.method_5773();
        if (overlay == null && field_1755 == null && field_1724 != null) method_1508();
        toastManager.update();
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** handleInputEvents: consumes the hotbar key presses (the stand-in inventory has no selected slot). */
    private void method_1508() {
        for (class_304 key : field_1690.field_1852) {
            while (key.method_1436()) {
            }
        }
    }

    /** Host: one frame into the main framebuffer: world, HUD, overlay or screen (+ after-render), toasts. */
    public void frame() {
        runTasks();
        framebuffer.clear(0xFF000000);
        class_332 ctx = new class_332(this);
        int mx = field_1729.scaledX();
        int my = field_1729.scaledY();
        if (field_1687 != null) field_1687.renderWorld();
        field_1705.method_1753(ctx, tickCounter);
        if (overlay != null) {
            overlay.method_25394(ctx, mx, my, 1.0F);
        } else if (field_1755 != null) {
            class_437 screen = field_1755;
            screen.method_25394(ctx, mx, my, 1.0F);
            ctx.drawDeferredElements();
            ScreenEvents.hostAfterRender(screen, ctx, mx, my, 1.0F);
        }
        // no toasts under an overlay or on the connect / level-loading screens (the mod draws them there)
        if (overlay == null && !(field_1755 instanceof class_412 || field_1755 instanceof class_3928)) toastManager.method_1996(ctx);
        ctx.dispose();
    }

    /** Host: a game message from the server: MODIFY_GAME, GAME, then the action bar or the chat. */
    public void receiveGameMessage(class_2561 message, boolean overlay) {
        message = ClientReceiveMessageEvents.MODIFY_GAME.invoker().modifyReceivedGameMessage(message, overlay);
        ClientReceiveMessageEvents.GAME.invoker().onReceiveGameMessage(message, overlay);
        if (overlay) field_1705.method_1758(message, false);
        else field_1705.method_1743().method_1812(message);
    }

    /** Host: a player chat message from the server: CHAT, then the chat. */
    public void receiveChatMessage(class_2561 message) {
        ClientReceiveMessageEvents.CHAT.invoker().onReceiveChatMessage(message, null, null, new class_2556.class_7602(), Instant.now());
        field_1705.method_1743().method_1812(message);
    }
}
