/*
 * Draws the keg menu on the client: a textured panel, a wood header, four input wells, a vertical
 * fill meter, the title and inventory labels, a status readout at top right, a wrapped contents
 * line and an ingredient help tooltip. All values come from the KegMenu accessors on every frame,
 * so the screen stores no keg state of its own. The static drawing helpers take explicit
 * coordinates and sizes instead of reading screen fields.
 */
package net.cymefen.alcocraft.fabric;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;

public final class KegScreen extends AbstractContainerScreen<KegMenu> {
    static final int LABEL_COLOR = 0xFFEED2A4;
    /**
     * A level of 40 fills the meter completely. It is also the divisor for converting water level
     * to buckets.
     */
    static final int METER_SCALE = 40;
    private static final int METER_BASE = 0xFF23190F;
    private static final int METER_FRAME = 0xFF352515;
    private static final int METER_RIM = 0xFFA37E50;

    private static final Identifier BACKGROUND =
        AlcoCraftFabric.id("textures/gui/keg_gui_shared.png");

    private static final int TEX = 256;
    private static final int GUI_W = 176;
    private static final int GUI_H = 168;
    private static final int METER_X = 149;
    private static final int METER_Y = 18;
    private static final int METER_W = 10;
    private static final int METER_H = 39;
    /**
     * Evaluates to 154, the horizontal middle of the meter.
     */
    static final int METER_CENTER_X = METER_X + METER_W / 2;

    public KegScreen(KegMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, GUI_W, GUI_H);
        titleLabelX = 8;
        titleLabelY = 5;
        inventoryLabelX = 8;
        inventoryLabelY = 72;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractBackground(graphics, mouseX, mouseY, delta);
        // Copies the 176x168 panel from the top-left corner of the 256x256 texture.
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, leftPos, topPos, 0f, 0f,
            GUI_W, GUI_H, TEX, TEX);
        drawWoodHeader(graphics, leftPos, topPos);

        for (int i = 0; i < KegMenu.INGREDIENTS; i++) {
            // The wells sit at x offsets 20, 48, 76 and 104 and y 26, two pixels up and left of
            // each 16-pixel ingredient slot, so each slot is framed by a 20-pixel well.
            drawInputWell(graphics, leftPos + 20 + i * 28, topPos + 26);
        }
        int beer = menu.beerLevel();
        // Beer takes over the meter whenever any is present, and water is shown only when there is
        // no beer.
        int level = beer > 0 ? beer : menu.waterLevel();
        int color = beer > 0 ? KegDrinkProfiles.gaugeColor(menu.beerType()) : 0xFF6CAED1;
        drawMeter(graphics, leftPos, topPos, level, color);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title, titleLabelX, titleLabelY, LABEL_COLOR, false);
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY,
            0xFF404040, false);

        Component status;
        // The status shows the first case that applies: servings over capacity, then a brewing
        // countdown, then water in buckets, then zero over capacity.
        if (menu.servings() > 0) {
            status = Component.literal(menu.servings() + "/" + menu.capacity());
        } else if (menu.isCrafting()) {
            // Adding 19 before dividing by 20 rounds ticks up to whole seconds. For example, 1
            // tick becomes 1 second, and 1250 ticks become 63 seconds, shown as 01:03.
            int remainingSeconds = Math.max(0, (menu.progress() + 19) / 20);
            status = Component.literal(String.format("%02d:%02d", remainingSeconds / 60, remainingSeconds % 60));
        } else if (menu.hasWater()) {
            // Rounds the water level to the nearest bucket. For example, a capacity of 16 gives 4
            // buckets, and a water level of 25 gives (100 + 20) / 40 = 3.
            int buckets = Math.max(1, menu.capacity() / KegBlockEntity.SERVINGS_PER_BUCKET);
            int current = (menu.waterLevel() * buckets + METER_SCALE / 2) / METER_SCALE;
            status = Component.translatable("keg.alcocraft.water_level", current, buckets);
        } else {
            status = Component.literal("0/" + menu.capacity());
        }
        Component drink = menu.servings() > 0 ? KegDrinkProfiles.drinkName(menu.beerType())
            : Component.translatable(menu.hasWater() ? "block.minecraft.water" : "keg.alcocraft.empty");
        drawKegMessage(graphics, Component.translatable("keg.alcocraft.contents", drink));
        // Right-aligned so the text ends 8 pixels before the panel's right edge.
        graphics.text(font, status, imageWidth - 8 - font.width(status), 5, LABEL_COLOR, false);
    }

    @Override
    protected void extractTooltip(GuiGraphicsExtractor g, int mouseX, int mouseY) {
        super.extractTooltip(g, mouseX, mouseY);
        Slot slot = hoveredSlot;
        // Help appears only over an empty ingredient slot while the cursor holds nothing.
        if (slot != null && slot.index < KegMenu.INGREDIENTS && !slot.hasItem()
            && menu.getCarried().isEmpty()) {
            MutableComponent help = Component.translatable("keg.alcocraft.ingredient_help");
            drawInputHelp(g, font, help, leftPos, topPos, imageWidth, imageHeight, width, mouseY);
        }
    }

    static void drawInputHelp(GuiGraphicsExtractor g, Font font, Component help, int left,
                              int top, int panelWidth, int panelHeight, int screenWidth,
                              int mouseY) {
        // Measures the free space to the right of the panel after a 12-pixel margin. For example,
        // a screen 427 wide with left at 125 leaves 114, so the help goes beside the panel and
        // wraps at 114.
        int sideWidth = screenWidth - left - panelWidth - 12;
        boolean beside = sideWidth >= 90;
        int wrapWidth = Math.min(160, beside ? sideWidth : screenWidth - 24);
        // Beside the panel, the tooltip follows the mouse height. Otherwise it sits 16 pixels
        // below the panel, wrapped at the screen width minus 24 and capped at 160.
        int x = beside ? left + panelWidth - 8 : left + 8;
        int y = beside ? mouseY : top + panelHeight + 16;
        g.setTooltipForNextFrame(font, font.split(help, wrapWidth), x, y);
    }

    private void drawKegMessage(GuiGraphicsExtractor graphics, Component message) {
        // With the title at x 8, the wrap width is 149 - 8 - 4 = 137, so the text stops short of
        // the meter.
        List<FormattedCharSequence> lines = this.font.split(
            message, METER_X - this.titleLabelX - 4);
        // One line sits just under the title at y 14. Wrapped text instead starts at y 47, and
        // only its first two lines are drawn.
        int top = lines.size() > 1 ? 47 : this.titleLabelY + 9;
        for(int lineIndex = 0; lineIndex < Math.min(lines.size(), 2); lineIndex++) {
            graphics.text(this.font, lines.get(lineIndex), this.titleLabelX, top + lineIndex * 9, LABEL_COLOR, false);
        }
    }

    static void drawWoodHeader(GuiGraphicsExtractor g, int x, int y) {
        // The header covers the panel interior from y + 1 to y + 65, with a light strip along the
        // top and a dark strip along the bottom.
        g.fill(x + 1, y + 1, x + GUI_W - 1, y + KegMenu.PLAYER_INVENTORY_Y - 21, 0xFF855F3A);
        g.fill(x + 1, y + 1, x + GUI_W - 1, y + 2, 0xFFB98E5A);
        g.fill(x + 1, y + KegMenu.PLAYER_INVENTORY_Y - 22, x + GUI_W - 1,
            y + KegMenu.PLAYER_INVENTORY_Y - 21, 0xFF624327);
    }

    static void drawMeter(GuiGraphicsExtractor g, int left, int top, int level, int color) {
        int x = left + METER_X;
        int y = top + METER_Y;
        g.fill(x - 2, y - 2, x + METER_W + 2, y + METER_H + 2, METER_FRAME);
        g.fill(x - 1, y - 1, x + METER_W + 1, y + METER_H + 1, METER_RIM);
        g.fill(x, y, x + METER_W, y + METER_H, METER_BASE);
        // Clamps the level to 0–40 and rounds up, so any positive level shows at least one pixel.
        // For example, level 1 gives 1 pixel, 20 gives 20 and 40 gives the full 39.
        int fillHeight = Math.ceilDiv(METER_H * Math.max(0, Math.min(METER_SCALE, level)), METER_SCALE);
        if (fillHeight > 0) {
            g.fill(x + 1, y + METER_H - fillHeight, x + METER_W - 1, y + METER_H, color);
        }
        // Integer division puts the three tick marks at 9, 19 and 29 pixels below the meter top.
        for (int i = 1; i < 4; i++) {
            int tickY = y + i * METER_H / 4;
            g.fill(x, tickY, x + 3, tickY + 1, 0xFF000000);
        }
    }

    static void drawInputWell(GuiGraphicsExtractor g, int x, int y) {
        // Draws a 20x21 dark outer box, two lighter inner layers and a shadow line along the
        // bottom.
        g.fill(x, y, x + 20, y + 21, 0xFF50321C);
        g.fill(x + 1, y + 1, x + 19, y + 19, 0xFFAB8051);
        g.fill(x + 2, y + 2, x + 18, y + 18, 0xFFD1A56E);
        g.fill(x + 1, y + 19, x + 20, y + 20, 0xFF674529);
    }
}
