/* Stand-in for Minecraft 1.20.1's BuiltInRegistries; loading it registers the vanilla blocks and items. */
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public final class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>(Registries.BLOCK, new ResourceLocation("air"));
    /** ITEM */
    public static final Registry<Item> f_257033_ = new Registry<>(Registries.f_256913_, new ResourceLocation("air"));
    public static final Registry<MobEffect> MOB_EFFECT = new Registry<>(Registries.MOB_EFFECT, null);
    public static final Registry<net.minecraft.world.level.block.entity.BlockEntityType<?>> BLOCK_ENTITY_TYPE = new Registry<>(Registries.BLOCK_ENTITY_TYPE, null);
    public static final Registry<net.minecraft.world.inventory.MenuType<?>> MENU = new Registry<>(Registries.MENU, null);
    public static final Registry<net.minecraft.world.item.CreativeModeTab> CREATIVE_MODE_TAB = new Registry<>(Registries.f_279569_, null);

    static {
        // Minecraft instead fills these registries from its bootstrap call and then freezes them.
        Blocks.f_50016_.getClass();
        Items.f_41852_.getClass();
    }

    private BuiltInRegistries() {}
}
