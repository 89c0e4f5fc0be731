// Stand-in for Minecraft 1.21.11 class_3879 (Model): only named in render-queue signatures.
package net.minecraft;

public abstract class class_3879<S> {
}
