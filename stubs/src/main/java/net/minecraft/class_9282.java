// Stand-in for Minecraft 1.21.11 class_9282 (DyedColorComponent).
package net.minecraft;

public record class_9282(int comp_2384) {
}
