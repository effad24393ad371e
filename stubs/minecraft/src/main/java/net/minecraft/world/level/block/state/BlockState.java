/* Stand-in for Minecraft's BlockState: a block with property values; changing a value gives the shared instance for the new values. */
package net.minecraft.world.level.block.state;

import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.tags.TagKey;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;
import net.minecraft.world.level.storage.loot.LootParams;

public final class BlockState {
    private final Block owner;
    private final Map<Property<?>, Comparable<?>> values;
    private List<BlockState> siblings;

    BlockState(Block owner, Map<Property<?>, Comparable<?>> values) { this.owner = owner; this.values = values; }

    void link(List<BlockState> all) { siblings = all; }

    public Block getBlock() { return owner; }
    public Map<Property<?>, Comparable<?>> getValues() { return values; }
    public boolean is(Block block) { return owner == block; }
    public boolean is(TagKey<Block> tag) { return tag.contains(BuiltInRegistries.BLOCK.getKey(owner)); }
    public boolean isAir() { return owner.properties().isAir(); }
    public boolean hasProperty(Property<?> p) { return values.containsKey(p); }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T getValue(Property<T> p) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot get property " + p.getName() + " as it does not exist in " + owner);
        return (T) values.get(p);
    }

    public <T extends Comparable<T>, V extends T> BlockState setValue(Property<T> p, V value) {
        if (!values.containsKey(p)) throw new IllegalArgumentException("Cannot set property " + p.getName() + " as it does not exist in " + owner);
        if (!p.getPossibleValues().contains(value)) throw new IllegalArgumentException("Cannot set property " + p.getName() + " to " + value);
        // Scans every state of the block on each call; the game looks the result up in a prebuilt
        // table.
        for (BlockState s : siblings) {
            boolean match = true;
            for (Map.Entry<Property<?>, Comparable<?>> e : values.entrySet())
                if (!(e.getKey() == p ? value : e.getValue()).equals(s.values.get(e.getKey()))) { match = false; break; }
            if (match) return s;
        }
        throw new IllegalStateException("No state for " + value);
    }

    /**
     * The context is ignored; the game also refuses replacement when the held item is this block's
     * own item.
     */
    public boolean canBeReplaced(BlockPlaceContext context) { return owner.properties().isReplaceable(); }
    public boolean canSurvive(LevelReader level, BlockPos pos) { return owner.canSurvive(this, level, pos); }
    public boolean isRandomlyTicking() { return owner.isRandomlyTicking(this); }
    public void randomTick(ServerLevel level, BlockPos pos, RandomSource random) { owner.randomTick(this, level, pos, random); }
    public List<ItemStack> getDrops(LootParams.Builder loot) { return owner.getDrops(this, loot); }
    public void affectNeighborsAfterRemoval(ServerLevel level, BlockPos pos, boolean moved) { owner.affectNeighborsAfterRemoval(this, level, pos, moved); }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Override public String toString() {
        // Starts with the registry key; the game prints the block as Block{key} before the
        // brackets.
        StringBuilder out = new StringBuilder(BuiltInRegistries.BLOCK.getKey(owner).toString());
        if (!values.isEmpty()) {
            out.append('[');
            values.forEach((p, v) -> out.append(out.charAt(out.length() - 1) == '[' ? "" : ",").append(p.getName()).append('=').append(((Property) p).getName(v)));
            out.append(']');
        }
        return out.toString();
    }
}
