// Stand-in for Minecraft 1.21.11 class_777 (BakedQuad): a flat quad with its tint index and sprite.
package net.minecraft;

public record class_777(int tintIndex, class_1058 sprite) {
}
