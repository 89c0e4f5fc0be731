// Stand-in for Minecraft 1.21.11 class_309 (Keyboard): the clipboard and the key/char dispatch.
package net.minecraft;

public class class_309 {
    private final class_310 client;
    private String clipboard = "";

    class_309(class_310 client) {
        this.client = client;
    }

    public void method_1455(String text) {
        clipboard = text;
    }

    public String method_1460() {
        return clipboard;
    }

    /** Host (onKey): a key press or release (GLFW codes; modifiers bit 1 Shift, bit 2 Ctrl). */
    public void onKey(int key, int scancode, boolean press, int modifiers) {
        if (!press) return;
        class_437 screen = client.field_1755;
        if (screen != null) {
            screen.method_25404(new class_11908(key, scancode, modifiers));
        } else {
            if (key == 290) client.field_1690.field_1842 = !client.field_1690.field_1842;
            class_304.onKeyPressed(key);
        }
    }

    /** Host (onChar): text typed, one code point at a time, into the screen's focused element. */
    public void onChars(String text, int modifiers) {
        text.codePoints().forEach(cp -> {
            if (client.field_1755 != null) client.field_1755.method_25400((char) cp, modifiers);
        });
    }
}
