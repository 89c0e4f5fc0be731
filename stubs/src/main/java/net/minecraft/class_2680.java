// Stand-in for Minecraft 1.21.11 class_2680 (BlockState): only named in render-queue signatures.
package net.minecraft;

public class class_2680 {
}
