// Stand-in for Minecraft 1.21.11 class_1799 (ItemStack): item, count, data components and the NBT codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.LinkedHashMap;
import java.util.Map;

public final class class_1799 {
    public static final class_1799 field_8037 = new class_1799(null, 0);
    public static final Codec<class_1799> field_24671 = new Codec<>() {
        @Override
        public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
            if (stack.method_7960()) return DataResult.error(() -> "Empty ItemStack not allowed");
            class_2487 nbt = new class_2487();
            nbt.method_10582("id", String.valueOf(class_7923.field_41178.method_10221(stack.item)));
            nbt.method_10569("count", stack.count);
            if (!stack.components.isEmpty()) {
                class_2487 c = new class_2487();
                stack.components.forEach((type, value) -> c.method_10566(type.id, type.encode(value)));
                nbt.method_10566("components", c);
            }
            return DataResult.success(class_2509.field_11560.convertTo(ops, nbt));
        }
    };

    private final class_1792 item;
    private final int count;
    private final Map<class_9331<?>, Object> components = new LinkedHashMap<>();

    public class_1799(class_1792 item, int count) {
        this.item = item;
        this.count = count;
    }

    /** Host: {@code count} of the item with this id. */
    public static class_1799 of(String id, int count) {
        return new class_1799(class_7923.field_41178.get(id), count);
    }

    public boolean method_7960() {
        return item == null || count <= 0 || item == class_7923.field_41178.get("air");
    }

    public class_1792 method_7909() {
        return method_7960() ? class_7923.field_41178.get("air") : item;
    }

    public int method_7947() {
        return method_7960() ? 0 : count;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_58694(class_9331<? extends T> type) {
        return (T) components.get(type);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    /** getName: the custom name, else the item name, else the item id's path in title case. */
    public class_2561 method_7964() {
        class_2561 name = method_58694(class_9334.field_49631);
        if (name == null) name = method_58694(class_9334.field_50239);
        if (name != null) return name;
        StringBuilder sb = new StringBuilder();
        for (String w : class_7923.field_41178.method_10221(method_7909()).toString().replaceAll(".*:", "").split("_")) {
            if (!w.isEmpty()) sb.append(sb.length() > 0 ? " " : "").append(Character.toUpperCase(w.charAt(0))).append(w.substring(1));
        }
        return class_2561.method_43470(sb.toString());
    }

    /** Host: the colour the stack is drawn with: its dye, else its item's colour. */
    public int color() {
        class_9282 dye = method_58694(class_9334.field_49644);
        return dye != null ? 0xFF000000 | dye.comp_2384() : method_7909().color;
    }

    @Override
    public String toString() {
        return method_7947() + " " + class_7923.field_41178.method_10221(method_7909());
    }
}
