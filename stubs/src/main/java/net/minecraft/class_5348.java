// Stand-in for Minecraft 1.21.11 class_5348 (StringVisitable): text that has a plain string.
package net.minecraft;

public interface class_5348 {
    String getString();
}
