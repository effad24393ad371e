/* Stand-in for Minecraft's RenderPipelines. */
package net.minecraft.client.renderer;

import com.mojang.blaze3d.pipeline.RenderPipeline;

public final class RenderPipelines {
    /**
     * Holds only a name, unlike Minecraft's pipeline, which carries shaders.
     */
    public static final RenderPipeline GUI_TEXTURED = new RenderPipeline("gui_textured");
    private RenderPipelines() {}
}
