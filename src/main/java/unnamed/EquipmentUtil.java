package unnamed;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_8113;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

/** The items an entity shows: an item display's item, or a living entity's equipment. */
@Environment(EnvType.CLIENT)
public final class EquipmentUtil {
    public static final class_1304[] equipmentSlots = class_1304.values();

    private EquipmentUtil() {}

    public static List<DisplayedItem> getEntries(class_1297 entity) {
        List<DisplayedItem> entries = new ArrayList<>();
        if (entity instanceof class_8113.class_8122 display) {
            class_8113.class_8122.class_8226 data = display.method_49782();
            if (data != null) add(entries, data.comp_1322());
        } else if (entity instanceof class_1309 living) {
            for (class_1304 slot : equipmentSlots) {
                add(entries, living.method_6118(slot));
            }
        }
        return entries;
    }

    private static void add(List<DisplayedItem> entries, class_1799 stack) {
        if (stack != null && !stack.method_7960()) entries.add(new DisplayedItem(stack));
    }

    /** The custom item id a server keeps in the item's custom data ("id"), or null. */
    public static class_2960 getCustomItemId(class_1799 stack) {
        class_9279 data = stack == null ? null : stack.method_58694(class_9334.field_49628);
        if (data == null) return null;
        String id = data.method_57461().method_10558("id").orElse(null);
        if (id == null || id.isBlank()) return null;
        try {
            return class_2960.method_60654(id);
        } catch (RuntimeException e) {
            return null;
        }
    }
}
