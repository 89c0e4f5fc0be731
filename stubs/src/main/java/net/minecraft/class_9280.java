// Stand-in for Minecraft 1.21.11 class_9280 (CustomModelDataComponent): its floats only.
package net.minecraft;

import java.util.List;

public record class_9280(List<Float> floats) {
}
