// Stand-in for Minecraft 1.21.11 class_8113 (DisplayEntity) with class_8122 (ItemDisplayEntity) and their data records.
package net.minecraft;

public abstract class class_8113 extends class_1297 {
    /** Host: brightness override (packed light) and glow colour override, -1 for none. */
    public int brightness = -1, glowColor = -1;

    protected class_8113(class_1299 type) {
        super(type);
        width = 0;
        height = 0;
    }

    public class_8229 method_49777() {
        return new class_8229(brightness, glowColor);
    }

    public record class_8229(int comp_1330, int comp_1333) {
    }

    public static class class_8122 extends class_8113 {
        private class_8226 data;

        public class_8122() {
            super(class_7923.field_41177.get("item_display"));
        }

        public class_8226 method_49782() {
            return data;
        }

        /** Host: the shown stack and its display context. */
        public void setItem(class_1799 stack, class_811 context) {
            data = new class_8226(stack, context);
        }

        public record class_8226(class_1799 comp_1322, class_811 comp_1323) {
        }
    }
}
