// Stand-in for Minecraft 1.21.11 class_1309 (LivingEntity): equipment; also the host's generic mob.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1299 type) {
        super(type);
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.getOrDefault(slot, class_1799.field_8037);
    }

    /** Host: puts {@code stack} in {@code slot}. */
    public void equip(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }
}
