// Stand-in for Minecraft 1.21.11 class_4071 (Overlay): drawn over everything instead of the screen.
package net.minecraft;

public abstract class class_4071 implements class_4068 {
}
