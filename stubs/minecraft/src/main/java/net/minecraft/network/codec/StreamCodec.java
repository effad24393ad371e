/* Stand-in for Minecraft's StreamCodec: writes a value to a network buffer and reads it back. */
package net.minecraft.network.codec;

public interface StreamCodec<B, V> {
    V decode(B buffer);
    void encode(B buffer, V value);

    @SuppressWarnings("unchecked")
    default <S extends B> StreamCodec<S, V> cast() { return (StreamCodec<S, V>) this; }

    default <O> StreamCodec<B, O> apply(CodecOperation<B, V, O> operation) { return operation.apply(this); }

    interface CodecOperation<B, S, T> {
        StreamCodec<B, T> apply(StreamCodec<B, S> codec);
    }
}
