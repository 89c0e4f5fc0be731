// Stand-in for Minecraft 1.21.11 class_2379 (EulerAngle).
package net.minecraft;

public record class_2379(float pitch, float yaw, float roll) {
}
