// Stand-in for DataFixerUpper's com.mojang.serialization.Codec (used by Minecraft 1.21.11): encoding only.
package com.mojang.serialization;

public interface Codec<A> {
    <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input);
}
