// Stand-in for Minecraft 1.21.11 class_1058 (Sprite): a named texture.
package net.minecraft;

public record class_1058(String name) {
}
