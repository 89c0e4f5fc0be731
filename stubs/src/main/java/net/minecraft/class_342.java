// Stand-in for Minecraft 1.21.11 class_342 (TextFieldWidget): typed text at the end, Backspace, Ctrl+V, a max length.
package net.minecraft;

public class class_342 extends class_339 {
    private final class_327 textRenderer;
    private String text = "";
    private int maxLength = 32;

    public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
        super(x, y, width, height, message);
        this.textRenderer = textRenderer;
    }

    public void method_1880(int maxLength) {
        this.maxLength = maxLength;
        method_1852(text);
    }

    public void method_1862(boolean visible) {
        this.visible = visible;
    }

    public void method_1852(String text) {
        this.text = text.length() > maxLength ? text.substring(0, maxLength) : text;
    }

    public String method_1882() {
        return text;
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        if (!visible || !focused || chr < ' ' || chr == 127) return false;
        method_1852(text + chr);
        return true;
    }

    @Override
    public boolean method_25404(class_11908 input) {
        if (!visible || !focused) return false;
        if (input.comp_4795() == 259) {
            if (!text.isEmpty()) text = text.substring(0, text.offsetByCodePoints(text.length(), -1));
            return true;
        }
        if (input.comp_4795() == 86 && (input.comp_4797() & 2) != 0) {
            method_1852(text + class_310.method_1551().field_1774.method_1460());
            return true;
        }
        return false;
    }

    @Override
    protected void method_48579(class_332 ctx, int mouseX, int mouseY, float delta) {
        ctx.method_25294(x, y, x + width, y + height, focused ? 0xFFFFFFFF : 0xFFA0A0A0);
        ctx.method_25294(x + 1, y + 1, x + width - 1, y + height - 1, 0xFF000000);
        String shown = text;
        while (textRenderer.method_1727(shown) > width - 8 && !shown.isEmpty()) shown = shown.substring(1);
        ctx.method_25303(textRenderer, shown + (focused ? "_" : ""), x + 4, y + (height - 8) / 2, 0xFFE0E0E0);
    }
}
