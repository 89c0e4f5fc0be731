// Stand-in for Minecraft 1.21.11 class_2520 (NbtElement): an NBT value; toString() is its SNBT.
package net.minecraft;

public interface class_2520 {
    default class_2520 method_10707() {
        return this;
    }

    static String quote(String s) {
        return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
    }
}
