/* Stand-in for Minecraft 1.20.1's BlockBehaviour: the block's properties. */
package net.minecraft.world.level.block.state;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    public static class Properties {
        /** of */
        public static Properties m_284310_() { return new Properties(); }
    }
}
