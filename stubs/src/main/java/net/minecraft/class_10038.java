// Stand-in for Minecraft 1.21.11 class_10038 (ItemDisplayEntityRenderState).
package net.minecraft;

public class class_10038 extends class_10011 {
    /** Host: the resolved item. */
    public final class_10444 itemRenderState = new class_10444();
}
