// Stand-in for Minecraft 1.21.11 class_490 (InventoryScreen): the player's inventory.
package net.minecraft;

public class class_490 extends class_465<class_1723> {
    /** The player's inventory (a fresh one when there is no player). */
    public class_490(class_1657 player) {
        super(new class_1723(player != null ? player.method_31548() : null), class_2561.method_43470("Crafting"));
    }
}
