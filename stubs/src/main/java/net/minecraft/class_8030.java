// Stand-in for Minecraft 1.21.11 class_8030 (ScreenRect).
package net.minecraft;

public record class_8030(int x, int y, int width, int height) {
}
