// Stand-in for Minecraft 1.21.11 class_7417 (TextContent).
package net.minecraft;

public interface class_7417 {
}
