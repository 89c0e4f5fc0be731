// Stand-in for Minecraft 1.21.11 class_1703 (ScreenHandler): a menu of slots.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public abstract class class_1703 {
    public final List<class_1735> field_7761 = new ArrayList<>();

    /** addSlot. */
    protected class_1735 method_7621(class_1735 slot) {
        field_7761.add(slot);
        return slot;
    }

    /** Host: the player's 27 main and 9 hotbar slots, the main grid's top at {@code top}. */
    protected void addPlayerSlots(class_1263 playerInventory, int top) {
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 9; col++) method_7621(new class_1735(playerInventory, 9 + row * 9 + col, 8 + col * 18, top + row * 18));
        }
        for (int col = 0; col < 9; col++) method_7621(new class_1735(playerInventory, col, 8 + col * 18, top + 58));
    }

    public class_1735 method_7611(int index) {
        return field_7761.get(index);
    }

    /** Host: a plain inventory of {@code size} empty stacks (SimpleInventory's role). */
    static class_1263 inventory(int size) {
        class_1799[] stacks = new class_1799[size];
        java.util.Arrays.fill(stacks, class_1799.field_8037);
        return new class_1263() {
            @Override
            public int method_5439() {
                return size;
            }

            @Override
            public class_1799 method_5438(int slot) {
                return stacks[slot];
            }

            @Override
            public void method_5447(int slot, class_1799 stack) {
                stacks[slot] = stack;
            }
        };
    }
}
