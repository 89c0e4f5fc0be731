// Stand-in for Minecraft 1.21.11 class_5455 (DynamicRegistryManager): the world's registry lookup.
package net.minecraft;

public interface class_5455 extends class_7225.class_7874 {
}
