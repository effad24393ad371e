/*
 * Draws the keg container screen: a textured background, a painted wood header, four input wells
 * and a vertical fill meter, then the title, inventory and status labels. extractBackground reads
 * the menu's synced values to pick the meter level and colour. With beer present it uses the beer
 * level and a colour from KegDrinkProfiles, otherwise the water level in a fixed colour.
 * extractLabels shows at most one status string in the top-right corner. The drawing helpers are
 * package-visible statics that take absolute screen coordinates.
 */
package net.cymefen.alcocraft.neoforge;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.renderer.RenderPipelines;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.player.Inventory;

public final class KegScreen extends AbstractContainerScreen<KegMenu> {

    static final int LABEL_COLOR = 0xFFEED2A4;
    /**
     * Full-scale value for level inputs. drawMeter clamps levels to 0..40, and the water readout
     * divides by it to convert a level into buckets.
     */
    static final int METER_SCALE = 40;
    private static final int METER_BASE = 0xFF23190F;
    private static final int METER_FRAME = 0xFF352515;
    private static final int METER_RIM = 0xFFA37E50;

    private static final Identifier BACKGROUND = AlcoCraftNeoForge.id("textures/gui/keg_gui_shared.png");
    private static final int TEX = 256;
    private static final int GUI_W = 176;
    private static final int GUI_H = 168;

    private static final int METER_X = 149;
    private static final int METER_Y = 18;
    private static final int METER_W = 10;
    private static final int METER_H = 39;
    /**
     * Horizontal middle of the meter relative to the GUI's left edge: 149 + 10 / 2 = 154.
     */
    static final int METER_CENTER_X = METER_X + METER_W / 2;

    public KegScreen(KegMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title, GUI_W, GUI_H);
        // Label coordinates are relative to the GUI origin. The inventory label at y 72 sits below
        // the painted header, which ends at y 65.
        titleLabelX = 8;
        titleLabelY = 5;
        inventoryLabelX = 8;
        inventoryLabelY = 72;
    }

    @Override
    public void extractBackground(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float delta) {
        super.extractBackground(graphics, mouseX, mouseY, delta);
        // The background is blitted first as the 176x168 top-left region of a 256x256 texture.
        // Every later fill paints over it, so this call must stay first.
        graphics.blit(RenderPipelines.GUI_TEXTURED, BACKGROUND, leftPos, topPos, 0f, 0f, GUI_W, GUI_H, TEX, TEX);
        drawWoodHeader(graphics, leftPos, topPos);

        // Four wells spaced 28 pixels apart, starting 20 pixels in, give x offsets 20, 48, 76 and
        // 104, each well 20 pixels wide.
        for (int i = 0; i < 4; i++) {
            drawInputWell(graphics, leftPos + 20 + i * 28, topPos + 26);
        }

        int beer = menu.beerLevel();
        // Beer takes priority over water. When both levels are zero, drawMeter paints only the
        // empty meter with no fill.
        int level = beer > 0 ? beer : menu.waterLevel();
        int color = beer > 0 ? KegDrinkProfiles.gaugeColor(menu.beerType()) : 0xFF6CAED1;
        drawMeter(graphics, leftPos, topPos, level, color);
    }

    @Override
    protected void extractLabels(GuiGraphicsExtractor graphics, int mouseX, int mouseY) {
        graphics.text(font, title, titleLabelX, titleLabelY, LABEL_COLOR, false);
        graphics.text(font, playerInventoryTitle, inventoryLabelX, inventoryLabelY, 0xFF404040, false);

        // Only the first matching case is shown: servings, then brewing time, then water. If none
        // applies, no status text is drawn.
        Component status = null;
        if (menu.servings() > 0) {
            status = Component.literal(menu.servings() + "/" + menu.capacity());
        } else if (menu.isCrafting()) {
            // Progress is converted to whole seconds at 20 per second, rounding up: 21 gives (21 +
            // 19) / 20 = 2 and 20 gives 1. The max keeps negative values from showing a negative
            // time.
            int remainingSeconds = Math.max(0, (menu.progress() + 19) / 20);
            // Formatted as minutes and seconds, so 125 seconds shows as 02:05.
            status = Component.literal("%02d:%02d".formatted(remainingSeconds / 60, remainingSeconds % 60));
        } else if (menu.hasWater()) {
            // Integer division gives 0 when capacity is below one bucket's servings. The floor of
            // 1 keeps the readout from showing zero total buckets.
            int buckets = Math.max(1, menu.capacity() / KegBlockEntity.SERVINGS_PER_BUCKET);
            // Maps the 0..40 water level to whole buckets, rounding to nearest. With 4 buckets,
            // level 25 gives (100 + 20) / 40 = 3.
            int current = (menu.waterLevel() * buckets + METER_SCALE / 2) / METER_SCALE;
            status = Component.translatable("keg.alcocraft.water_level", current, buckets);
        }
        if (status != null) {
            // Right-aligned 8 pixels in from the right edge, on the same row as the title.
            graphics.text(font, status, imageWidth - 8 - font.width(status), 5, LABEL_COLOR, false);
        }
    }

    /**
     * Fills a panel one pixel inside the GUI edge from row 1 to row 64. It then overdraws a
     * one-pixel line at the top and one at the bottom in other shades.
     */
    static void drawWoodHeader(GuiGraphicsExtractor g, int x, int y) {
        g.fill(x + 1, y + 1, x + GUI_W - 1, y + 65, 0xFF855F3A);
        g.fill(x + 1, y + 1, x + GUI_W - 1, y + 2, 0xFFB98E5A);
        g.fill(x + 1, y + 64, x + GUI_W - 1, y + 65, 0xFF624327);
    }

    static void drawMeter(GuiGraphicsExtractor g, int left, int top, int level, int color) {
        int x = left + METER_X;
        int y = top + METER_Y;
        // Three nested fills, each one pixel inside the previous: frame, rim, then base. Drawing
        // them in this order leaves the rim showing as a one-pixel border.
        g.fill(x - 2, y - 2, x + METER_W + 2, y + METER_H + 2, METER_FRAME);
        g.fill(x - 1, y - 1, x + METER_W + 1, y + METER_H + 1, METER_RIM);
        g.fill(x, y, x + METER_W, y + METER_H, METER_BASE);

        // Scales the clamped level onto 39 pixels, rounding up so any positive level shows at
        // least one pixel. Level 1 gives (39 + 39) / 40 = 1, level 20 gives (780 + 39) / 40 = 20,
        // and level 40 gives exactly 39.
        int fillHeight = (METER_H * Math.max(0, Math.min(METER_SCALE, level)) + METER_SCALE - 1) / METER_SCALE;
        if (fillHeight > 0) {
            // The fill grows upward from the bottom and is inset one pixel on each side.
            g.fill(x + 1, y + METER_H - fillHeight, x + METER_W - 1, y + METER_H, color);
        }

        // Three ticks at quarter heights. The multiplication happens before the division, so they
        // land 9, 19 and 29 pixels below the top.
        for (int i = 1; i < 4; i++) {
            int tickY = y + i * METER_H / 4;
            g.fill(x, tickY, x + 3, tickY + 1, 0xFF000000);
        }
    }

    /**
     * A 20x21 recessed well made of three nested fills plus a one-pixel line near the bottom.
     */
    static void drawInputWell(GuiGraphicsExtractor g, int x, int y) {
        g.fill(x, y, x + 20, y + 21, 0xFF50321C);
        g.fill(x + 1, y + 1, x + 19, y + 19, 0xFFAB8051);
        g.fill(x + 2, y + 2, x + 18, y + 18, 0xFFD1A56E);
        g.fill(x + 1, y + 19, x + 20, y + 20, 0xFF674529);
    }
}
