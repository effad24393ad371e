/*
 * Draws the aging barrel screen on the client: a shared keg texture, the input well and a liquid
 * meter. It then writes the title, a stored/capacity count, a wrapped contents summary and, once
 * aging has started, a progress text bottom-aligned above the player inventory. Every figure comes
 * from the menu's synced data, so the screen reads barrel state but never changes it.
 */
package net.cymefen.alcocraft.fabric;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public final class AgingBarrelScreen extends AbstractContainerScreen<AgingBarrelMenu> {
    /**
     * Wrap width for the summary and status text; STATUS_BOTTOM is the y where the status text
     * must end.
     */
    private static final int TEXT_WIDTH = 105;
    private static final int STATUS_BOTTOM = 60;
    private static final Identifier TEXTURE = AlcoCraftFabric.id("textures/gui/keg_gui_shared.png");

    public AgingBarrelScreen(AgingBarrelMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 176, 168);
        titleLabelX = 8;
        titleLabelY = 5;
        inventoryLabelX = 8;
        inventoryLabelY = 72;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mx, int my, float partialTick) {
        super.extractBackground(g, mx, my, partialTick);
        g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, leftPos, topPos, 0, 0, imageWidth, imageHeight, 256, 256);
        int x = leftPos, y = topPos;
        KegScreen.drawWoodHeader(g, x, y);
        // The well is drawn 2 px up and left of the slot so the 16 px item sits inside its border.
        KegScreen.drawInputWell(g, x + AgingBarrelMenu.INPUT_X - 2, y + AgingBarrelMenu.INPUT_Y - 2);

        AgingRecipes.Recipe recipe = menu.recipe();
        // The meter is 40 units tall: 3 of 4 plain servings fill 30, and 3 of 6 bottled servings
        // fill 20; with no recipe it stays empty.
        int fill = recipe == null ? 0 : menu.liquidServings() * KegScreen.METER_SCALE / recipe.kegServings();
        KegScreen.drawMeter(g, x, y, fill, recipe == null ? 0 : recipe.color());
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor g, int mx, int my) {
        g.text(font, title, titleLabelX, titleLabelY, KegScreen.LABEL_COLOR, false);
        g.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);
        AgingRecipes.Recipe recipe = menu.recipe();
        // With no recipe, the count shows against the default capacity of 4.
        int capacity = recipe == null ? AgingRecipes.CAPACITY : recipe.kegServings();
        MutableComponent count = Component.literal(menu.liquidServings() + "/" + capacity);
        // The count is centred on x = 154, level with the title.
        g.text(font, count, KegScreen.METER_CENTER_X - font.width(count) / 2, titleLabelY, KegScreen.LABEL_COLOR, false);

        boolean ready = recipe != null && menu.ticks() >= recipe.duration();
        int lineY = titleLabelY + font.lineHeight;
        Component drinkName = recipe == null ? Component.translatable("keg.alcocraft.empty")
                : recipe.drinkName(ready);
        Component summary = Component.translatable("keg.alcocraft.contents", drinkName);
        List<FormattedCharSequence> summaryLines = font.split(summary, TEXT_WIDTH);
        // The summary is cut to at most 3 lines so it leaves room for the status text.
        int summaryShown = Math.min(summaryLines.size(), 3);
        drawWrapped(g, summaryLines, lineY, summaryShown);
        if (recipe == null
                || !recipe.agingStarted(menu.servings(), menu.ticks())) return;
        // Lines that still fit above STATUS_BOTTOM; with a line height of 9, lineY is 14, and one
        // summary line leaves (60 - 14 - 9) / 9 = 4.
        int remaining = (STATUS_BOTTOM - lineY - summaryShown * font.lineHeight) / font.lineHeight;
        List<FormattedCharSequence> status = font.split(
                AgingRecipes.progress(recipe, menu.servings(), menu.ticks()), TEXT_WIDTH);
        int wrappedLines = Math.min(status.size(), remaining);
        // The status text is bottom-aligned: two wrapped lines start at 60 - 18 = 42.
        drawWrapped(g, status, STATUS_BOTTOM - wrappedLines * font.lineHeight, wrappedLines);
    }

    @Override
    protected void extractTooltip(GuiGraphicsExtractor g, int mx, int my) {
        super.extractTooltip(g, mx, my);
        Slot slot = hoveredSlot;
        // Help is drawn only over an empty hovered slot at container index INPUT while the cursor
        // carries nothing.
        if (slot == null || slot.index != AgingBarrelMenu.INPUT || slot.hasItem() || !menu.getCarried().isEmpty())
            return;
        Component text = Component.translatable("aging.alcocraft.input_help");
        KegScreen.drawInputHelp(g, font, text, leftPos, topPos, imageWidth, imageHeight, width, my);
    }

    private void drawWrapped(GuiGraphicsExtractor g, List<FormattedCharSequence> lines, int y, int count) {
        for (int i = 0; i < Math.min(lines.size(), count); i++)
            g.text(font, lines.get(i), 8, y + i * font.lineHeight, KegScreen.LABEL_COLOR, false);
    }
}
