/* Stand-in for Minecraft 1.20.1's AbstractContainerScreen: a centred panel over a menu; a frame draws background, labels and the slot tooltip. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    /** menu */
    protected final T f_97732_;
    /** playerInventoryTitle */
    protected final Component f_169604_;
    /** imageWidth, imageHeight */
    protected int f_97726_ = 176, f_97727_ = 166;
    /** leftPos, topPos */
    protected int f_97735_, f_97736_;
    /** titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY */
    protected int f_97728_ = 8, f_97729_ = 6, f_97730_ = 8, f_97731_;
    /** hoveredSlot */
    protected Slot f_97734_;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title) {
        super(title);
        f_97732_ = menu;
        f_169604_ = Component.m_237115_("container.inventory");
        f_97731_ = f_97727_ - 94;
    }

    @Override protected void m_7856_() { f_97735_ = (f_96543_ - f_97726_) / 2; f_97736_ = (f_96544_ - f_97727_) / 2; }

    /** renderBg */
    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);
    /** renderLabels */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}

    /** renderTooltip: the hovered slot's item */
    protected void m_280072_(GuiGraphics graphics, int mouseX, int mouseY) {
        if (f_97734_ != null && f_97734_.m_6657_()) graphics.drawn.add("item tooltip " + f_97734_.m_7993_().m_41786_().getString());
    }

    /** render: background, then labels, with the slot under the mouse found first. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        f_97734_ = null;
        for (Slot slot : f_97732_.f_38839_)
            if (mouseX >= f_97735_ + slot.f_40220_ && mouseX < f_97735_ + slot.f_40220_ + 16 && mouseY >= f_97736_ + slot.f_40221_ && mouseY < f_97736_ + slot.f_40221_ + 16) f_97734_ = slot;
        m_7286_(graphics, partialTick, mouseX, mouseY);
        m_280003_(graphics, mouseX, mouseY);
    }
}
