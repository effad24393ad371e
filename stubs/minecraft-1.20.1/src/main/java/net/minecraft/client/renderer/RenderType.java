/* Stand-in for Minecraft 1.20.1's RenderType: a named render layer. */
package net.minecraft.client.renderer;

public record RenderType(String name) {
    private static final RenderType CUTOUT = new RenderType("cutout");

    /** cutout */
    public static RenderType m_110463_() { return CUTOUT; }
}
