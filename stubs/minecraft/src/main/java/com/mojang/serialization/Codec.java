/* Stand-in for DataFixerUpper's Codec: turns values into a data format and back. */
package com.mojang.serialization;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

public interface Codec<A> {
    Codec<String> STRING = new Codec<>() {
        public <T> T write(DynamicOps<T> ops, String value) { return ops.createString(value); }
        public <T> String read(DynamicOps<T> ops, T input) { return ops.getStringValue(input); }
    };

    <T> T write(DynamicOps<T> ops, A value);
    <T> A read(DynamicOps<T> ops, T input);

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A value) {
        try { return DataResult.success(write(ops, value)); } catch (RuntimeException e) { return DataResult.error(String.valueOf(e.getMessage())); }
    }

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        try { return DataResult.success(read(ops, input)); } catch (RuntimeException e) { return DataResult.error(String.valueOf(e.getMessage())); }
    }

    default Codec<List<A>> listOf() {
        Codec<A> element = this;
        return new Codec<>() {
            public <T> T write(DynamicOps<T> ops, List<A> values) {
                List<T> out = new ArrayList<>();
                for (A value : values) out.add(element.write(ops, value));
                return ops.createList(out);
            }
            public <T> List<A> read(DynamicOps<T> ops, T input) {
                List<A> out = new ArrayList<>();
                for (T value : ops.getList(input)) out.add(element.read(ops, value));
                return out;
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        Codec<A> base = this;
        return new Codec<>() {
            public <T> T write(DynamicOps<T> ops, S value) { return base.write(ops, from.apply(value)); }
            public <T> S read(DynamicOps<T> ops, T input) { return to.apply(base.read(ops, input)); }
        };
    }

    /** This codec's value as one named field of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> value = this;
        return new MapCodec<>() {
            public <T> void encode(A input, DynamicOps<T> ops, Map<String, T> map) { map.put(name, value.write(ops, input)); }
            public <T> A decode(DynamicOps<T> ops, Map<String, T> map) {
                // A missing key throws here, where DataFixerUpper returns an error result; parse
                // turns the throw into one.
                if (!map.containsKey(name)) throw new IllegalArgumentException("No key " + name);
                return value.read(ops, map.get(name));
            }
        };
    }
}
