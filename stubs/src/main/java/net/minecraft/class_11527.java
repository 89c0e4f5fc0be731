// Stand-in for Minecraft 1.21.11 class_11527 (OversizedItemGuiElementRenderer): renders the item through the queue and class_11687.
package net.minecraft;

import java.util.List;

public class class_11527 {
    private final class_11687 itemCommandRenderer = new class_11687();
    /** Host: the quads of the last item rendered. */
    List<class_4597.class_4598.Quad> lastQuads = List.of();

    protected void method_72111(class_11528 state, class_4587 matrices) {
        class_11661 queue = new class_11661();
        state.comp_4401().state().method_65604(matrices, queue, 15728880, 655360, 0);
        class_4597.class_4598 immediate = new class_4597.class_4598();
        itemCommandRenderer.method_73010(queue.method_73529(0), immediate, new class_4618(immediate));
        lastQuads = immediate.quads();
    }
}
