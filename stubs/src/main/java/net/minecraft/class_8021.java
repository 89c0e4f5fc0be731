// Stand-in for Minecraft 1.21.11 class_8021 (Widget): a positioned widget.
package net.minecraft;

public interface class_8021 {
    void method_46421(int x);

    void method_46419(int y);

    default void method_48229(int x, int y) {
        method_46421(x);
        method_46419(y);
    }
}
