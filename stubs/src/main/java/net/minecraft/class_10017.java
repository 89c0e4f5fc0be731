// Stand-in for Minecraft 1.21.11 class_10017 (EntityRenderState) with class_10018 (LeashData) and class_11680 (ShadowPiece).
package net.minecraft;

public class class_10017 {
    /** Host: the entity's position. */
    public double x, y, z;

    public static class class_10018 {
    }

    public record class_11680() {
    }
}
