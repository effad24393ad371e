/* Stand-in for DataFixerUpper's MapCodec: reads and writes a value as named fields of a map. */
package com.mojang.serialization;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.codecs.RecordCodecBuilder;

public abstract class MapCodec<A> {
    public abstract <T> void encode(A input, DynamicOps<T> ops, Map<String, T> map);
    public abstract <T> A decode(DynamicOps<T> ops, Map<String, T> map);

    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) { return new RecordCodecBuilder<>(this, getter); }

    public Codec<A> codec() {
        MapCodec<A> fields = this;
        return new Codec<>() {
            public <T> T write(DynamicOps<T> ops, A value) {
                Map<String, T> map = new LinkedHashMap<>();
                fields.encode(value, ops, map);
                return ops.createMap(map);
            }
            public <T> A read(DynamicOps<T> ops, T input) { return fields.decode(ops, ops.getMap(input)); }
        };
    }
}
