// Stand-in for Minecraft 1.21.11 class_476 (GenericContainerScreen): a chest screen sized to its rows.
package net.minecraft;

public class class_476 extends class_465<class_1707> {
    public class_476(class_1707 handler, class_2561 title) {
        super(handler, title);
        field_2779 = 114 + handler.method_17388() * 18;
    }
}
