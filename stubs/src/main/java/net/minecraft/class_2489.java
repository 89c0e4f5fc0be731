// Stand-in for Minecraft 1.21.11 class_2489 (NbtDouble).
package net.minecraft;

public record class_2489(double value) implements class_2520 {
    @Override
    public String toString() {
        return value + "d";
    }
}
