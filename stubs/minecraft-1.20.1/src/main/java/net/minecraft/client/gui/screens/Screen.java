/* Stand-in for Minecraft 1.20.1's Screen. */
package net.minecraft.client.gui.screens;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public abstract class Screen {
    /** title */
    protected final Component f_96539_;
    /** font */
    protected Font f_96547_ = Minecraft.m_91087_().f_91062_;
    /** width */
    public int f_96543_;
    /** height */
    public int f_96544_;

    protected Screen(Component title) { f_96539_ = title; }

    /** init(Minecraft, width, height) */
    public void m_6575_(Minecraft minecraft, int width, int height) { f_96543_ = width; f_96544_ = height; m_7856_(); }
    /** init */
    protected void m_7856_() {}
    /** renderBackground: the dimmed world behind the screen */
    public void m_280273_(GuiGraphics graphics) { graphics.m_280509_(0, 0, f_96543_, f_96544_, 0xC0101010); }
    /** render */
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {}
}
