// Stand-in for Minecraft 1.21.11 class_1707 (GenericContainerScreenHandler): rows x 9 container slots over the player's 36.
package net.minecraft;

public class class_1707 extends class_1703 {
    private final int rows;

    /** The container's stacks are its own; the player's slots show {@code playerInventory} (a fresh one when null). */
    public class_1707(int rows, class_1263 playerInventory) {
        this.rows = rows;
        class_1263 container = inventory(rows * 9);
        for (int row = 0; row < rows; row++) {
            for (int col = 0; col < 9; col++) method_7621(new class_1735(container, row * 9 + col, 8 + col * 18, 18 + row * 18));
        }
        addPlayerSlots(playerInventory != null ? playerInventory : inventory(36), 103 + (rows - 4) * 18);
    }

    public int method_17388() {
        return rows;
    }
}
