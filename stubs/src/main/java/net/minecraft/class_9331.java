// Stand-in for Minecraft 1.21.11 class_9331 (ComponentType): a data component's id and its NBT encoding.
package net.minecraft;

import java.util.function.Function;

public final class class_9331<T> {
    final String id;
    private final Function<T, class_2520> toNbt;

    class_9331(String id, Function<T, class_2520> toNbt) {
        this.id = id;
        this.toNbt = toNbt;
    }

    @SuppressWarnings("unchecked")
    class_2520 encode(Object value) {
        return toNbt.apply((T) value);
    }

    @Override
    public String toString() {
        return id;
    }
}
