// Stand-in for Minecraft 1.21.11 class_11528 (OversizedItemGuiElementRenderState).
package net.minecraft;

public record class_11528(class_11245 comp_4401, int comp_4122, int comp_4123, int comp_4124, int comp_4125) {
}
