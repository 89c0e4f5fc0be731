// Stand-in for Minecraft 1.21.11 class_1087 (BlockStateModel): only named in render-queue signatures.
package net.minecraft;

public interface class_1087 {
}
