// Stand-in for Minecraft 1.21.11 class_329 (InGameHud): the action bar and the chat.
package net.minecraft;

public class class_329 {
    private final class_310 client;
    private final class_338 chatHud;
    int ticks;
    private class_2561 overlayMessage;
    private int overlayRemaining;

    public class_329(class_310 client) {
        this.client = client;
        this.chatHud = new class_338(client);
    }

    public class_338 method_1743() {
        return chatHud;
    }

    /** render: unless the HUD is hidden (F1), the action bar; the chat, interactable while the chat screen is open. */
    public void method_1753(class_332 ctx, class_9779 tickCounter) {
        class_1041 w = client.method_22683();
        boolean chatOpen = client.field_1755 instanceof class_408;
        if (!client.field_1690.field_1842 && overlayMessage != null && overlayRemaining > 0) {
            int alpha = Math.min(255, overlayRemaining * 255 / 20);
            class_327 tr = client.field_1772;
            ctx.method_27535(tr, overlayMessage, (w.method_4486() - tr.method_27525(overlayMessage)) / 2, w.method_4502() - 68,
                    alpha << 24 | 0xFFFFFF);
        }
        if (!client.field_1690.field_1842 || chatOpen) {
            chatHud.method_75804(ctx, client.field_1772, ticks, client.field_1729.scaledX(), client.field_1729.scaledY(), chatOpen, false);
        }
    }

    /** setOverlayMessage: the action bar, shown for 3 s. */
    public void method_1758(class_2561 message, boolean tinted) {
        overlayMessage = message;
        overlayRemaining = 60;
    }

    void tick() {
        ticks++;
        if (overlayRemaining > 0) overlayRemaining--;
    }
}
