// Stand-in for Minecraft 1.21.11 class_10444 (ItemRenderState) and class_10445 (Glint): a resolved item model, submitted to a queue.
package net.minecraft;

import java.util.List;

public class class_10444 {
    private static final class_1921 LAYER = new class_1921("item_entity_translucent_cull");
    private class_811 field_55337 = class_811.field_4315;
    private List<class_777> quads = List.of();
    private int[] tints = new int[0];
    private boolean oversized;

    /** Host: resolves the stack's model for this context (ItemModelManager's work in Minecraft). */
    public void update(class_1799 stack, class_811 context) {
        field_55337 = context;
        quads = stack.method_7960() ? List.of() : stack.method_7909().quads;
        tints = new int[]{stack.color()};
        oversized = stack.method_7909().oversizedInGui;
    }

    /** Host: the colour (ARGB) the model is tinted with. */
    public int tint() {
        return tints.length > 0 ? tints[0] : -1;
    }

    public boolean method_72174() {
        return oversized;
    }

    public void method_65604(class_4587 matrices, class_11659 queue, int light, int overlay, int outlineColors) {
        if (!quads.isEmpty()) {
            queue.method_73480(matrices, field_55337, light, overlay, outlineColors, tints, quads, LAYER, class_10445.field_55341);
        }
    }

    public enum class_10445 {
        field_55341
    }
}
