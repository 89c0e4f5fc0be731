// Stand-in for Minecraft 1.21.11 class_11231 (TextureSetup): the stand-in binds no textures.
package net.minecraft;

public record class_11231() {
}
