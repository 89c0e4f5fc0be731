// Stand-in for Minecraft 1.21.11 class_7922 (DefaultedRegistry): entries registered on first use of their id.
package net.minecraft;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public class class_7922<T> implements class_2378<T> {
    private final Map<String, T> byId = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();
    private final Function<String, T> factory;

    public class_7922(Function<String, T> factory) {
        this.factory = factory;
    }

    @Override
    public class_2960 method_10221(T value) {
        return ids.get(value);
    }

    /** Host: the entry of {@code id} ("minecraft:" if no namespace), registered on first use. */
    public T get(String id) {
        String full = id.contains(":") ? id : "minecraft:" + id;
        T value = byId.get(full);
        if (value == null) {
            value = factory.apply(full);
            byId.put(full, value);
            ids.put(value, class_2960.method_60654(full));
        }
        return value;
    }
}
