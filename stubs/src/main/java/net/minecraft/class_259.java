// Stand-in for Minecraft 1.21.11 class_259 (VoxelShapes).
package net.minecraft;

import java.util.List;

public final class class_259 {
    public static class_265 method_1078(class_238 box) {
        return new class_265(List.of(box));
    }
}
