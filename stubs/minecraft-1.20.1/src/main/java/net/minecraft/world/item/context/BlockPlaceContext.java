/* Stand-in for Minecraft 1.20.1's BlockPlaceContext: placing beside the clicked face, or into a replaceable block. */
package net.minecraft.world.item.context;

import net.minecraft.core.BlockPos;

public class BlockPlaceContext extends UseOnContext {
    private final boolean replaceClicked;

    public BlockPlaceContext(UseOnContext context) {
        super(context);
        replaceClicked = context.m_43725_().m_8055_(context.m_8083_()).m_60629_(this);
    }

    @Override public BlockPos m_8083_() { return replaceClicked ? super.m_8083_() : super.m_8083_().m_121945_(m_43719_()); }
    /** canPlace */
    public boolean m_7059_() { return m_43725_().m_8055_(m_8083_()).m_60629_(this); }
}
