// Stand-in for Minecraft 1.21.11 class_12075 (CameraRenderState): only named in render-queue signatures.
package net.minecraft;

public class class_12075 {
}
