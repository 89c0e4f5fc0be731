// Stand-in for Minecraft 1.21.11 class_4538 (WorldView): the registry manager.
package net.minecraft;

public interface class_4538 {
    class_5455 method_30349();
}
