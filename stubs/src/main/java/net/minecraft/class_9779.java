// Stand-in for Minecraft 1.21.11 class_9779 (RenderTickCounter).
package net.minecraft;

@FunctionalInterface
public interface class_9779 {
    float method_60637(boolean ignoreFreeze);
}
