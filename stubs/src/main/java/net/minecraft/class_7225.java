// Stand-in for Minecraft 1.21.11 class_7225 (RegistryWrapper) and its class_7874 (WrapperLookup): types only.
package net.minecraft;

public interface class_7225 {
    interface class_7874 {
    }
}
