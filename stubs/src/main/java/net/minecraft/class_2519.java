// Stand-in for Minecraft 1.21.11 class_2519 (NbtString).
package net.minecraft;

public record class_2519(String value) implements class_2520 {
    @Override
    public String toString() {
        return class_2520.quote(value);
    }
}
