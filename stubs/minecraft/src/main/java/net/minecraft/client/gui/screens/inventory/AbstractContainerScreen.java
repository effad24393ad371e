/* Stand-in for Minecraft's AbstractContainerScreen: a centred panel over a menu; a frame draws background, slots' labels and tooltip. */
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {
    protected final T menu;
    protected final Component playerInventoryTitle;
    protected int imageWidth, imageHeight, leftPos, topPos;
    protected int titleLabelX, titleLabelY, inventoryLabelX, inventoryLabelY;
    protected Slot hoveredSlot;

    protected AbstractContainerScreen(T menu, Inventory inventory, Component title, int imageWidth, int imageHeight) {
        super(title);
        this.menu = menu;
        this.playerInventoryTitle = inventory.getDisplayName();
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
    }

    public T getMenu() { return menu; }

    @Override protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }

    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) { graphics.fill(0, 0, width, height, 0xC0101010); }

    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {}

    protected void extractTooltip(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        if (hoveredSlot != null && hoveredSlot.hasItem()) graphics.drawn.add("item tooltip " + hoveredSlot.getItem().getHoverName().getString());
    }

    /** One frame: background, labels, then tooltips, with the slot under the mouse found first. */
    public void render(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        hoveredSlot = null;
        // The hover box is exactly 16 pixels square; Minecraft's isHovering adds a one-pixel
        // margin on each side.
        for (Slot slot : menu.slots)
            if (mouseX >= leftPos + slot.x && mouseX < leftPos + slot.x + 16 && mouseY >= topPos + slot.y && mouseY < topPos + slot.y + 16) hoveredSlot = slot;
        extractBackground(graphics, mouseX, mouseY, delta);
        extractLabels(graphics, mouseX, mouseY);
        extractTooltip(graphics, mouseX, mouseY);
    }
}
