/* Stand-in for Minecraft 1.20.1's BlockState: a block with property values; changing a value gives the shared instance for the new values. */
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * isAir holds only for Blocks.f_50016_, where vanilla also counts cave and void air. canBeReplaced
 * reads only the replaceable flag and skips vanilla's check that the held item is not this block's
 * own item.
 */
public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private List<BlockState> siblings;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

    void link(List<BlockState> all) { siblings = all; }

    /** getBlock */
    public Block m_60734_() { return owner; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    /** is(Block) */
    public boolean m_60713_(Block block) { return owner == block; }
    /** is(TagKey) */
    public boolean m_204336_(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.m_7981_(owner)); }
    /** isAir */
    public boolean m_60795_() { return owner == Blocks.f_50016_; }
    /** hasProperty */
    public boolean m_61138_(Property<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    /** getValue */
    public <T extends Comparable<T>> T m_61143_(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p.m_61708_() + " as it does not exist in " + owner);
        return (T) values.get(p);
    }

    /** setValue */
    public <T extends Comparable<T>, V extends T> BlockState m_61124_(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p.m_61708_() + " as it does not exist in " + owner);
        if (!p.m_6908_().contains(value)) throw new IllegalArgumentException("Cannot set property " + p.m_61708_() + " to " + value);
        for (BlockState s : siblings) {
            boolean match = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet())
                if (!(e.getKey() == p ? value : e.getValue()).equals(s.values.get(e.getKey()))) { match = false; break; }
            if (match) return s;
        }
        throw new IllegalStateException("No state for " + value);
    }

    /** canBeReplaced */
    public boolean m_60629_(BlockPlaceContext context) { return owner.properties.replaceable; }
    /** canSurvive */
    public boolean m_60710_(LevelReader level, BlockPos pos) { return owner.m_7898_(this, level, pos); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        // Starts from the registry id; vanilla's text starts with the block's own toString, as
        // Block{minecraft:stone}[...].
        StringBuilder out = new StringBuilder(BuiltInRegistries.BLOCK.m_7981_(owner).toString());
        if (!values.isEmpty()) {
            out.append('[');
            values.forEach((p, v) -> out.append(out.charAt(out.length() - 1) == '[' ? "" : ",").append(p.m_61708_()).append('=').append(((Property) p).m_6940_(v)));
            out.append(']');
        }
        return out.toString();
    }
}
