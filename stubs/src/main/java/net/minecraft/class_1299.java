// Stand-in for Minecraft 1.21.11 class_1299 (EntityType): an entry of class_7923.field_41177.
package net.minecraft;

public final class class_1299 {
}
