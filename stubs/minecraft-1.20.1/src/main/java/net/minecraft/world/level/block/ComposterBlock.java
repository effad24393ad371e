/* Stand-in for Minecraft 1.20.1's ComposterBlock: the chance each item raises a composter's level. */
package net.minecraft.world.level.block;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.level.ItemLike;

public final class ComposterBlock {
    /** COMPOSTABLES */
    public static final Map<ItemLike, Float> f_51914_ = new HashMap<>();

    private ComposterBlock() {}
}
