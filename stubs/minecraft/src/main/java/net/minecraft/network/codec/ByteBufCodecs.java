/*
 * Stand-in for Minecraft's ByteBufCodecs: variable-length numbers, bounded lists, and codec values
 * sent as NBT written in a small tagged binary form.
 */
package net.minecraft.network.codec;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.IntTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.LongTag;
import net.minecraft.nbt.NbtOps;
import net.minecraft.nbt.StringTag;
import net.minecraft.nbt.Tag;

public final class ByteBufCodecs {
    public static final StreamCodec<ByteBuf, Long> VAR_LONG = new StreamCodec<>() {
        public Long decode(ByteBuf buffer) {
            long value = 0;
            for (int shift = 0; ; shift += 7) {
                if (shift >= 70) throw new IllegalArgumentException("VarLong too big");
                byte b = buffer.readByte();
                value |= (long) (b & 0x7F) << shift;
                if ((b & 0x80) == 0) return value;
            }
        }
        public void encode(ByteBuf buffer, Long value) {
            long v = value;
            while ((v & ~0x7FL) != 0) { buffer.writeByte((int) (v & 0x7F) | 0x80); v >>>= 7; }
            buffer.writeByte((int) v);
        }
    };

    /**
     * Decoding goes through VAR_LONG, so up to ten bytes are read and only the value's size is
     * checked; Minecraft's VarInt reader throws after five bytes, even for a padded small value.
     */
    public static final StreamCodec<ByteBuf, Integer> VAR_INT = new StreamCodec<>() {
        public Integer decode(ByteBuf buffer) {
            long value = VAR_LONG.decode(buffer);
            if (value != (value & 0xFFFFFFFFL)) throw new IllegalArgumentException("VarInt too big");
            return (int) value;
        }
        public void encode(ByteBuf buffer, Integer value) { VAR_LONG.encode(buffer, value & 0xFFFFFFFFL); }
    };

    private ByteBufCodecs() {}

    /** A list of at most maxSize elements, sent as its size and then each element. */
    public static <B extends ByteBuf, V> StreamCodec.CodecOperation<B, V, List<V>> list(int maxSize) {
        return element -> new StreamCodec<>() {
            public List<V> decode(B buffer) {
                int size = VAR_INT.decode(buffer);
                if (size > maxSize) throw new IllegalArgumentException(size + " elements exceed the limit of " + maxSize);
                List<V> values = new ArrayList<>(size);
                for (int i = 0; i < size; i++) values.add(element.decode(buffer));
                return values;
            }
            public void encode(B buffer, List<V> values) {
                if (values.size() > maxSize) throw new IllegalArgumentException(values.size() + " elements exceed the limit of " + maxSize);
                VAR_INT.encode(buffer, values.size());
                for (V value : values) element.encode(buffer, value);
            }
        };
    }

    /**
     * Uses plain NbtOps and ignores the buffer's registry access; Minecraft builds registry-aware
     * ops from that access before encoding or decoding.
     */
    public static <T> StreamCodec<RegistryFriendlyByteBuf, T> fromCodecWithRegistries(Codec<T> codec) {
        return new StreamCodec<>() {
            public T decode(RegistryFriendlyByteBuf buffer) { return codec.parse(NbtOps.INSTANCE, readTag(buffer)).getOrThrow(); }
            public void encode(RegistryFriendlyByteBuf buffer, T value) { writeTag(buffer, codec.encodeStart(NbtOps.INSTANCE, value).getOrThrow()); }
        };
    }

    /**
     * Tag ids 1 to 5, VarInt counts and UTF-8 strings with a VarInt length form a layout of this
     * stub only; Minecraft writes standard binary NBT.
     */
    private static void writeTag(ByteBuf buffer, Tag tag) {
        if (tag instanceof CompoundTag compound) {
            buffer.writeByte(1);
            VAR_INT.encode(buffer, compound.keySet().size());
            for (String key : compound.keySet()) { writeString(buffer, key); writeTag(buffer, compound.get(key)); }
        } else if (tag instanceof ListTag list) {
            buffer.writeByte(2);
            VAR_INT.encode(buffer, list.size());
            for (Tag element : list) writeTag(buffer, element);
        } else if (tag instanceof StringTag string) {
            buffer.writeByte(3);
            writeString(buffer, string.value());
        } else if (tag instanceof IntTag i) {
            buffer.writeByte(4);
            buffer.writeInt(i.value());
        } else if (tag instanceof LongTag l) {
            buffer.writeByte(5);
            buffer.writeLong(l.value());
        } else {
            throw new IllegalArgumentException("Cannot send " + tag);
        }
    }

    private static Tag readTag(ByteBuf buffer) {
        switch (buffer.readByte()) {
            case 1 -> {
                CompoundTag compound = new CompoundTag();
                for (int i = VAR_INT.decode(buffer); i > 0; i--) compound.put(readString(buffer), readTag(buffer));
                return compound;
            }
            case 2 -> {
                ListTag list = new ListTag();
                for (int i = VAR_INT.decode(buffer); i > 0; i--) list.add(readTag(buffer));
                return list;
            }
            case 3 -> { return new StringTag(readString(buffer)); }
            case 4 -> { return new IntTag(buffer.readInt()); }
            case 5 -> { return new LongTag(buffer.readLong()); }
            default -> throw new IllegalArgumentException("Unknown tag type");
        }
    }

    private static void writeString(ByteBuf buffer, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        VAR_INT.encode(buffer, bytes.length);
        buffer.writeBytes(bytes);
    }

    private static String readString(ByteBuf buffer) {
        byte[] bytes = new byte[VAR_INT.decode(buffer)];
        buffer.readBytes(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }
}
