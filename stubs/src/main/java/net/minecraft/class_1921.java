// Stand-in for Minecraft 1.21.11 class_1921 (RenderLayer): a named layer.
package net.minecraft;

public record class_1921(String name) {
}
