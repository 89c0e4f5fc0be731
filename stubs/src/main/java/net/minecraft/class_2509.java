// Stand-in for Minecraft 1.21.11 class_2509 (NbtOps): DynamicOps building NBT values.
package net.minecraft;

import com.mojang.serialization.DynamicOps;
import java.util.Map;
import java.util.stream.Stream;

public final class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    @Override
    public class_2520 createString(String value) {
        return new class_2519(value);
    }

    @Override
    public class_2520 createInt(int value) {
        return new class_2497(value);
    }

    @Override
    public class_2520 createDouble(double value) {
        return new class_2489(value);
    }

    @Override
    public class_2520 createList(Stream<class_2520> input) {
        class_2499 list = new class_2499();
        input.forEach(list::add);
        return list;
    }

    @Override
    public class_2520 createMap(Map<class_2520, class_2520> map) {
        class_2487 c = new class_2487();
        map.forEach((k, v) -> c.method_10566(((class_2519) k).value(), v));
        return c;
    }

    /** Rebuilds an NBT value with other ops (DataFixerUpper's DynamicOps.convertTo). */
    public <U> U convertTo(DynamicOps<U> out, class_2520 e) {
        if (e instanceof class_2487 c) {
            Map<U, U> map = new java.util.LinkedHashMap<>();
            for (String k : c.method_10541()) map.put(out.createString(k), convertTo(out, c.method_10580(k)));
            return out.createMap(map);
        }
        if (e instanceof class_2499 l) return out.createList(l.stream().map(x -> convertTo(out, x)));
        if (e instanceof class_2497 i) return out.createInt(i.value());
        if (e instanceof class_2489 d) return out.createDouble(d.value());
        return out.createString(((class_2519) e).value());
    }
}
