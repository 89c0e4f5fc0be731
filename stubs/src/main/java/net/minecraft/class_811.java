// Stand-in for Minecraft 1.21.11 class_811 (ItemDisplayContext): NONE and GUI.
package net.minecraft;

public enum class_811 {
    field_4315, field_4317
}
