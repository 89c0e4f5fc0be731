// Stand-in for Minecraft 1.21.11 class_918 (ItemRenderer): item quads into a vertex consumer, tinted.
package net.minecraft;

import java.util.List;

public class class_918 {
    public static void method_62476(class_811 context, class_4587 matrices, class_4597 consumers, int light, int overlay, int[] tints,
                                    List<class_777> quads, class_1921 layer, class_10444.class_10445 glint) {
        method_23180(matrices, consumers.method_73477(layer), quads, tints, light, overlay);
    }

    private static void method_23180(class_4587 matrices, class_4588 vc, List<class_777> quads, int[] tints, int light, int overlay) {
        class_4587.class_4665 entry = matrices.method_23760();
        for (class_777 q : quads) {
            int c = q.tintIndex() >= 0 && q.tintIndex() < tints.length ? tints[q.tintIndex()] : -1;
            vc.method_22919(entry, q, (c >> 16 & 0xFF) / 255F, (c >> 8 & 0xFF) / 255F, (c & 0xFF) / 255F, (c >>> 24) / 255F, light, overlay);
        }
    }
}
