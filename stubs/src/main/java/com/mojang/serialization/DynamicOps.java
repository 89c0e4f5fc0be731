// Stand-in for DataFixerUpper's com.mojang.serialization.DynamicOps: the value builders an encoder needs.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T createString(String value);

    T createInt(int value);

    T createDouble(double value);

    T createList(Stream<T> input);

    T createMap(Map<T, T> map);
}
