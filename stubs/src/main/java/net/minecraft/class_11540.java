// Stand-in for Minecraft 1.21.11 class_11540 (KeyedItemRenderState).
package net.minecraft;

public class class_11540 extends class_10444 {
}
