// Stand-in for Minecraft 1.21.11 class_408 (ChatScreen): the chat input line; the wheel scrolls the chat.
package net.minecraft;

public class class_408 extends class_437 {
    private final String initialText;
    private class_342 chatField;

    public class_408(String initialText) {
        super(class_2561.method_43470("Chat screen"));
        this.initialText = initialText;
    }

    @Override
    protected void method_25426() {
        chatField = new class_342(field_22793, 2, field_22790 - 14, field_22789 - 4, 12, class_2561.method_43470("Chat"));
        chatField.method_1880(256);
        chatField.method_1852(initialText);
        method_37063(chatField);
        chatField.method_25365(true);
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        return chatField.method_25400(chr, modifiers);
    }

    @Override
    public boolean method_25404(class_11908 input) {
        return super.method_25404(input) || chatField.method_25404(input);
    }

    /** Declared here: the mod injects into the chat screen's click and wheel handlers. */
    @Override
    public boolean method_25402(class_11909 click, boolean doubled) {
        return super.method_25402(click, doubled);
    }

    @Override
    public boolean method_25401(double mouseX, double mouseY, double horizontalAmount, double verticalAmount) {
        field_22787.field_1705.method_1743().method_1802((int) Math.signum(verticalAmount));
        return true;
    }

    @Override
    public boolean method_25421() {
        return false;
    }
}
