// Stand-in for Minecraft 1.21.11 class_10011 (DisplayEntityRenderState).
package net.minecraft;

public class class_10011 extends class_10017 {
    /** Host: the display entity's render data. */
    public class_8113.class_8229 displayRenderState;
}
