// Stand-in for Minecraft 1.21.11 class_1937 (World).
package net.minecraft;

public abstract class class_1937 implements class_4538 {
}
