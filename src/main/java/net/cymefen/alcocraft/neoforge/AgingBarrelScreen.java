/*
 * Draws the barrel screen from the synced menu values alone: a wooden header, an input well
 * framing the transfer slot, and a fill meter tinted with the recipe color. Labels put the serving
 * count above the meter, then either an empty-barrel message or the drink name above progress text
 * aligned to STATUS_BOTTOM. Drawing helpers and label colors come from KegScreen, and the
 * background is the shared keg GUI texture.
 */
package net.cymefen.alcocraft.neoforge;

import java.util.List;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;

public final class AgingBarrelScreen extends AbstractContainerScreen<AgingBarrelMenu> {
    private static final int TEXT_WIDTH = 105;
    private static final int STATUS_BOTTOM = 60;
    private static final Identifier TEXTURE = AlcoCraftNeoForge.id(
            "textures/gui/keg_gui_shared.png");

    public AgingBarrelScreen(AgingBarrelMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, 176, 168);
        titleLabelX = 8;
        titleLabelY = 5;
        inventoryLabelX = 8;
        inventoryLabelY = 72;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor g, int mouseX, int mouseY, float partial) {
        super.extractBackground(g, mouseX, mouseY, partial);
        g.blit(RenderPipelines.GUI_TEXTURED, TEXTURE, leftPos, topPos, 0.0F, 0.0F, 176, 168, 256, 256);
        int x = leftPos;int y = topPos;
        KegScreen.drawWoodHeader(g, x, y);
        // Offset 2 pixels up and left of the slot's item position so the well frames the slot.
        KegScreen.drawInputWell(g, x + AgingBarrelMenu.INPUT_X - 2, y + AgingBarrelMenu.INPUT_Y - 2);
        AgingRecipes.Recipe recipe = menu.recipe();
        // Meter level is proportional to servings: 2 of 4 servings gives half of METER_SCALE, with
        // integer division rounding down.
        int level = recipe == null ? 0 : menu.servings() * KegScreen.METER_SCALE / AgingRecipes.CAPACITY;
        KegScreen.drawMeter(g, x, y, level, recipe == null ? 0 : recipe.color());
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        g.text(font, title, titleLabelX, titleLabelY, KegScreen.LABEL_COLOR, false);
        g.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY,
                0xFF404040, false);
        MutableComponent servings = Component.literal(menu.servings() + "/" + AgingRecipes.CAPACITY);
        g.text(font, servings, KegScreen.METER_CENTER_X - font.width(servings) / 2, titleLabelY,
                KegScreen.LABEL_COLOR, false);
        AgingRecipes.Recipe recipe = menu.recipe();
        if (recipe == null) {
            drawWrapped(g, font.split(Component.translatable("aging.alcocraft.empty"), TEXT_WIDTH), 22, 2);
            return;
        }
        // Exact despite the menu's whole-second rounding, because durations are whole days of
        // 24,000 ticks and the barrel stops aging exactly at the duration.
        boolean ready = menu.ticks() >= recipe.duration();
        int nameY = titleLabelY + font.lineHeight;
        var name = font.split(recipe.serving(ready).getHoverName(), TEXT_WIDTH);
        int nameLines = Math.min(name.size(), 2);
        drawWrapped(g, name, nameY, nameLines);
        var status = font.split(AgingRecipes.progress(recipe, menu.servings(), menu.ticks()), TEXT_WIDTH);
        // Status gets only the lines that fit between the name and STATUS_BOTTOM: with a 9-pixel
        // line height, nameY is 14 and a two-line name leaves (60 - 14 - 18) / 9 = 3 lines, drawn
        // from y 33 down to 60.
        int statusLines = Math.min(status.size(), (STATUS_BOTTOM - nameY - nameLines * font.lineHeight) / font.lineHeight);
        drawWrapped(g, status, STATUS_BOTTOM - statusLines * font.lineHeight, statusLines);
    }

    /**
     * Draws up to maxLines wrapped lines at x 8, one line height apart, and drops the rest.
     */
    private void drawWrapped(GuiGraphicsExtractor g, List<FormattedCharSequence> lines, int y, int maxLines) {
        for (int i = 0; i < Math.min(lines.size(), maxLines); i++)
            g.text(font, lines.get(i), 8, y + i * font.lineHeight, KegScreen.LABEL_COLOR, false);
    }
}
