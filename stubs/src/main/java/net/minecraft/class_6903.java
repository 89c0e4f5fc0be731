// Stand-in for Minecraft 1.21.11 class_6903 (RegistryOps): DynamicOps forwarding to the wrapped ops.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.util.Map;
import java.util.stream.Stream;

public final class class_6903<T> implements DynamicOps<T> {
    private final DynamicOps<T> delegate;

    private class_6903(DynamicOps<T> delegate) {
        this.delegate = delegate;
    }

    public static <T> class_6903<T> method_46632(DynamicOps<T> ops, class_7225.class_7874 registries) {
        return new class_6903<>(ops);
    }

    @Override
    public T createString(String value) {
        return delegate.createString(value);
    }

    @Override
    public T createInt(int value) {
        return delegate.createInt(value);
    }

    @Override
    public T createDouble(double value) {
        return delegate.createDouble(value);
    }

    @Override
    public T createList(Stream<T> input) {
        return delegate.createList(input);
    }

    @Override
    public T createMap(Map<T, T> map) {
        return delegate.createMap(map);
    }
}
