/* Stand-in for Minecraft 1.20.1's GrowingPlantBlock: a plant that grows from an attached block in one direction. */
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.block.state.BlockState;

public abstract class GrowingPlantBlock extends Block {
    protected final Direction growthDirection;

    protected GrowingPlantBlock(Properties properties, Direction growthDirection) {
        super(properties);
        this.growthDirection = growthDirection;
    }

    /** getHeadBlock */
    protected abstract GrowingPlantHeadBlock m_7272_();
    /** getBodyBlock */
    protected abstract Block m_7777_();
    /** canAttachTo */
    protected boolean m_142209_(BlockState state) { return !state.m_60795_(); }

    /** The block it hangs from must be this plant or something it can attach to. */
    @Override public boolean m_7898_(BlockState state, LevelReader level, BlockPos pos) {
        BlockState attached = level.m_8055_(pos.m_121945_(growthDirection.m_122424_()));
        return attached.m_60713_(m_7272_()) || attached.m_60713_(m_7777_()) || m_142209_(attached);
    }
}
