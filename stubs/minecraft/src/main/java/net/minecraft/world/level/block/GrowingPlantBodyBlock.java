/* Stand-in for Minecraft's GrowingPlantBodyBlock: the stem part behind a plant's head. */
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public abstract class GrowingPlantBodyBlock extends GrowingPlantBlock {
    protected GrowingPlantBodyBlock(Properties properties, Direction growthDirection) { super(properties, growthDirection); }

    @Override protected Block getBodyBlock() { return this; }
}
