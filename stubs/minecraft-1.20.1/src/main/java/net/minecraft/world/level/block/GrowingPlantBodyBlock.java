/* Stand-in for Minecraft 1.20.1's GrowingPlantBodyBlock: the stem part behind a plant's head. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection) { super(properties, growthDirection); }

    @Override protected Block m_7777_() { return this; }
}
