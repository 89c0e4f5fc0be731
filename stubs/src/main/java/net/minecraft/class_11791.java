// Stand-in for Minecraft 1.21.11 class_11791 (MovingBlockRenderState): only named in render-queue signatures.
package net.minecraft;

public class class_11791 {
}
