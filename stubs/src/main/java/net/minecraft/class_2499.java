// Stand-in for Minecraft 1.21.11 class_2499 (NbtList): a list of NBT values.
package net.minecraft;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public final class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    @Override
    public class_2520 get(int i) {
        return values.get(i);
    }

    @Override
    public int size() {
        return values.size();
    }

    @Override
    public void add(int i, class_2520 e) {
        values.add(i, e);
    }

    @Override
    public class_2520 set(int i, class_2520 e) {
        return values.set(i, e);
    }

    @Override
    public class_2520 remove(int i) {
        return values.remove(i);
    }

    @Override
    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : values) copy.add(e.method_10707());
        return copy;
    }

    @Override
    public String toString() {
        return values.stream().map(String::valueOf).collect(Collectors.joining(",", "[", "]"));
    }
}
