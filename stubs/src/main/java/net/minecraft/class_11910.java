// Stand-in for Minecraft 1.21.11 class_11910 (MouseInput): button and modifiers.
package net.minecraft;

public record class_11910(int comp_4801, int comp_4802) {
}
