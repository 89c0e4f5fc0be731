// Stand-in for Minecraft 1.21.11 class_12137 (GpuSampler): a texture sampler (nearest or linear).
package net.minecraft;

public class class_12137 {
    final boolean linear;

    public class_12137(boolean linear) {
        this.linear = linear;
    }
}
