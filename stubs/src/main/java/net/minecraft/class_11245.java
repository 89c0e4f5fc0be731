// Stand-in for Minecraft 1.21.11 class_11245 (ItemGuiElementRenderState).
package net.minecraft;

import org.joml.Matrix3x2f;

public record class_11245(String name, Matrix3x2f pose, class_11540 state, int x, int y, class_8030 scissorArea) {
}
