// Stand-in for Minecraft 1.21.11 class_2568 (HoverEvent): show-text events.
package net.minecraft;

public interface class_2568 {
    record class_10613(class_2561 comp_3510) implements class_2568 {
    }
}
