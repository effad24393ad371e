/* Stand-in for DataFixerUpper's RecordCodecBuilder: builds a map codec for a record from its fields and constructor. */
package com.mojang.serialization.codecs;

import java.util.Map;
import java.util.function.Function;

import com.mojang.serialization.DynamicOps;
import com.mojang.serialization.MapCodec;

public final class RecordCodecBuilder<O, F> {
    private final MapCodec<F> field;
    private final Function<O, F> getter;

    public RecordCodecBuilder(MapCodec<F> field, Function<O, F> getter) { this.field = field; this.getter = getter; }

    public static <O> MapCodec<O> mapCodec(Function<Instance<O>, RecordCodecBuilder<O, O>> builder) {
        return builder.apply(new Instance<>()).field;
    }

    private <T> void encodeField(O record, DynamicOps<T> ops, Map<String, T> map) { field.encode(getter.apply(record), ops, map); }

    public static final class Instance<O> {
        /**
         * Only five-field groups exist here; DataFixerUpper's Instance.group takes one to sixteen
         * fields.
         */
        public <F1, F2, F3, F4, F5> P5<O, F1, F2, F3, F4, F5> group(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
                RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
            return new P5<>(f1, f2, f3, f4, f5);
        }
    }

    public interface Function5<F1, F2, F3, F4, F5, R> {
        R apply(F1 f1, F2 f2, F3 f3, F4 f4, F5 f5);
    }

    public record P5<O, F1, F2, F3, F4, F5>(RecordCodecBuilder<O, F1> f1, RecordCodecBuilder<O, F2> f2,
            RecordCodecBuilder<O, F3> f3, RecordCodecBuilder<O, F4> f4, RecordCodecBuilder<O, F5> f5) {
        public RecordCodecBuilder<O, O> apply(Instance<O> instance, Function5<F1, F2, F3, F4, F5, O> constructor) {
            MapCodec<O> record = new MapCodec<>() {
                public <T> void encode(O input, DynamicOps<T> ops, Map<String, T> map) {
                    f1.encodeField(input, ops, map); f2.encodeField(input, ops, map); f3.encodeField(input, ops, map);
                    f4.encodeField(input, ops, map); f5.encodeField(input, ops, map);
                }
                public <T> O decode(DynamicOps<T> ops, Map<String, T> map) {
                    return constructor.apply(f1.field.decode(ops, map), f2.field.decode(ops, map), f3.field.decode(ops, map),
                            f4.field.decode(ops, map), f5.field.decode(ops, map));
                }
            };
            return new RecordCodecBuilder<>(record, Function.identity());
        }
    }
}
