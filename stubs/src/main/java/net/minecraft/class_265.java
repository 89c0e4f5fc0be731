// Stand-in for Minecraft 1.21.11 class_265 (VoxelShape): a union of boxes.
package net.minecraft;

import java.util.List;

public class class_265 {
    final List<class_238> boxes;

    class_265(List<class_238> boxes) {
        this.boxes = boxes;
    }
}
