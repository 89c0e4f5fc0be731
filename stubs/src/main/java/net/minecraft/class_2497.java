// Stand-in for Minecraft 1.21.11 class_2497 (NbtInt).
package net.minecraft;

public record class_2497(int value) implements class_2520 {
    @Override
    public String toString() {
        return Integer.toString(value);
    }
}
