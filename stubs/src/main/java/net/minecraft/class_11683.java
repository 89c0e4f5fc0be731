// Stand-in for Minecraft 1.21.11 class_11683 (ModelCommandRenderer): only its class_11792 (CrumblingOverlayCommand) type.
package net.minecraft;

public class class_11683 {
    public record class_11792() {
    }
}
