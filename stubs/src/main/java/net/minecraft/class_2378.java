// Stand-in for Minecraft 1.21.11 class_2378 (Registry): id lookup of an entry.
package net.minecraft;

public interface class_2378<T> {
    class_2960 method_10221(T value);
}
