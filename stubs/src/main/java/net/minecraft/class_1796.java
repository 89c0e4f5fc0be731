// Stand-in for Minecraft 1.21.11 class_1796 (ItemCooldownManager): cooldown entries by group id and the tick counter.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1796 {
    private final Map<class_2960, class_1797> field_8024 = new HashMap<>();
    private int field_8025;

    /** Host: puts the group (the item's id) of {@code stack} on cooldown for {@code duration} ticks. */
    public void set(class_1799 stack, int duration) {
        class_2960 group = class_7923.field_41178.method_10221(stack.method_7909());
        field_8024.put(group, new class_1797(field_8025, field_8025 + duration));
    }

    /** update: one tick on; drops the entries that ended. */
    public void method_7903() {
        field_8025++;
        field_8024.values().removeIf(e -> e.comp_3084() <= field_8025);
    }

    record class_1797(int comp_3083, int comp_3084) {
    }
}
