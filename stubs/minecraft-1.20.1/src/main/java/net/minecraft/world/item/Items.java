/* Stand-in for Minecraft 1.20.1's Items: air, buckets and the vanilla items the mod's recipes name, as plain items. */
package net.minecraft.world.item;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public final class Items {
    /** AIR */
    public static final Item f_41852_ = register("air", new Item.Properties());
    /** BUCKET */
    public static final Item f_42446_ = register("bucket", new Item.Properties().m_41487_(16));
    /** WATER_BUCKET */
    public static final Item f_42447_ = register("water_bucket", new Item.Properties().m_41487_(1));

    /** STONE */
    public static final Item f_42594_ = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("stone"), new BlockItem(net.minecraft.world.level.block.Blocks.f_50069_, new Item.Properties()));
    /** OAK_LEAVES */
    public static final Item f_42800_ = Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation("oak_leaves"), new BlockItem(net.minecraft.world.level.block.Blocks.f_50050_, new Item.Properties()));

    static {
        // Apple, bread and chorus fruit get no food here, so they are not edible; snowball stacks
        // to 64, not Minecraft's 16.
        for (String name : new String[]{"apple", "blaze_powder", "bread", "charcoal", "chorus_fruit", "diamond", "emerald",
                "glistering_melon_slice", "glow_lichen", "gold_nugget", "honeycomb", "iron_nugget", "nether_star", "nether_wart",
                "packed_ice", "phantom_membrane", "prismarine_crystals", "prismarine_shard", "rabbit_foot", "redstone", "snowball",
                "sugar", "sunflower", "wheat", "wheat_seeds", "wither_skeleton_skull", "glass_bottle"})
            register(name, new Item.Properties());
    }

    private static Item register(String name, Item.Properties properties) {
        return Registry.m_122965_(BuiltInRegistries.f_257033_, new ResourceLocation(name), new Item(properties));
    }

    private Items() {}
}
