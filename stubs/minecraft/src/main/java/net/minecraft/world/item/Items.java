/* Stand-in for Minecraft's Items: air, buckets and the vanilla items the mod's recipes name, as plain items. */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.level.block.Blocks;

public final class Items {
    public static final Item AIR = register("air", new Item.Properties());
    public static final Item WATER_BUCKET = register("water_bucket", new Item.Properties().stacksTo(1));
    public static final Item BUCKET = register("bucket", new Item.Properties().stacksTo(16));
    public static final Item WHEAT = register("wheat", new Item.Properties());
    public static final Item OAK_LEAVES = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("oak_leaves"), new BlockItem(Blocks.OAK_LEAVES, new Item.Properties()));
    public static final Item STONE = Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace("stone"), new BlockItem(Blocks.STONE, new Item.Properties()));

    static {
        // These are plain items with default properties, so apple and bread carry no food here,
        // unlike Minecraft.
        for (String name : new String[]{"apple", "blaze_powder", "bread", "charcoal", "chorus_fruit", "diamond", "emerald",
                "glistering_melon_slice", "glow_lichen", "gold_nugget", "honeycomb", "iron_nugget", "nether_star", "nether_wart",
                "packed_ice", "phantom_membrane", "prismarine_crystals", "prismarine_shard", "rabbit_foot", "redstone", "snowball",
                "sugar", "sunflower", "wheat_seeds", "wither_skeleton_skull", "glass_bottle"})
            register(name, new Item.Properties());
    }

    private static Item register(String name, Item.Properties properties) {
        return Registry.register(BuiltInRegistries.ITEM, Identifier.withDefaultNamespace(name), new Item(properties));
    }

    private Items() {}
}
