// Stand-in for Minecraft 1.21.11 class_1657 (PlayerEntity): inventory, item cooldowns, messages.
package net.minecraft;

public abstract class class_1657 extends class_1309 {
    private final class_1661 inventory = new class_1661();
    private final class_1796 cooldowns = new class_1796();

    protected class_1657(class_1299 type) {
        super(type);
    }

    public class_1661 method_31548() {
        return inventory;
    }

    public class_1796 method_7357() {
        return cooldowns;
    }

    public void method_7353(class_2561 message, boolean overlay) {
    }

    @Override
    public void method_5773() {
        cooldowns.method_7903();
    }
}
