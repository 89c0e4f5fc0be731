// Stand-in for Minecraft 1.21.11 class_315 (GameOptions): chat scale and spacing, hotbar keys, HUD hidden.
package net.minecraft;

public class class_315 {
    private final class_7172<Double> chatScale = new class_7172<>("options.chat.scale", 1.0);
    private final class_7172<Double> chatLineSpacing = new class_7172<>("options.chat.line_spacing", 0.0);
    public final class_304[] field_1852 = new class_304[9];
    public boolean field_1842;

    public class_315() {
        for (int i = 0; i < 9; i++) {
            field_1852[i] = new class_304("key.hotbar." + (i + 1), '1' + i, class_304.class_11900.INVENTORY);
        }
    }

    public class_7172<Double> method_42554() {
        return chatScale;
    }

    public class_7172<Double> method_42546() {
        return chatLineSpacing;
    }
}
