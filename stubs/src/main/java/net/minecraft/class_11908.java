// Stand-in for Minecraft 1.21.11 class_11908 (KeyInput): key, scancode, modifiers.
package net.minecraft;

public record class_11908(int comp_4795, int comp_4796, int comp_4797) implements class_11907 {
    /** isCopy: Ctrl+C without Shift or Alt. */
    @Override
    public boolean method_74242() {
        return comp_4795 == 67 && (comp_4797 & 7) == 2;
    }
}
