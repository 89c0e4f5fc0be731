// Stand-in for Minecraft 1.21.11 class_11907 (AbstractInput): an input with GLFW modifiers (bit 1 Shift, bit 2 Ctrl, bit 4 Alt).
package net.minecraft;

public interface class_11907 {
    int comp_4797();

    /** isCopy: only a key input can be Ctrl+C. */
    default boolean method_74242() {
        return false;
    }
}
