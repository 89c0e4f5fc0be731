// Stand-in for Minecraft 1.21.11 class_630 (ModelPart): only named in render-queue signatures.
package net.minecraft;

public class class_630 {
}
