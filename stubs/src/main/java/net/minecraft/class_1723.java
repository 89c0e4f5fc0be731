// Stand-in for Minecraft 1.21.11 class_1723 (PlayerScreenHandler): crafting 0-4, armour 5-8, main 9-35, hotbar 36-44, offhand 45.
package net.minecraft;

public class class_1723 extends class_1703 {
    public class_1723(class_1263 playerInventory) {
        class_1263 crafting = inventory(5);
        method_7621(new class_1735(crafting, 0, 154, 28));
        for (int i = 0; i < 4; i++) method_7621(new class_1735(crafting, 1 + i, 98 + i % 2 * 18, 18 + i / 2 * 18));
        class_1263 inv = playerInventory != null ? playerInventory : inventory(41);
        for (int i = 0; i < 4; i++) method_7621(new class_1735(inv, 39 - i, 8, 8 + i * 18));
        addPlayerSlots(inv, 84);
        method_7621(new class_1735(inv, 40, 77, 62));
    }
}
