/*
 * Draws the keg screen from the menu's values: a textured panel, a wood header, four ingredient
 * wells and a vertical meter filled with the brew's colour or with water. Each well is drawn two
 * pixels up and left of the matching menu slot. The label row shows servings, a brewing countdown
 * or a water reading, in that priority.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;

/** Keg screen: four ingredient wells under a wood header and a liquid meter. */
public final class KegScreen extends AbstractContainerScreen<KegMenu> {
	static final int LABEL_COLOR = 0xFFEED2A4;
	private static final int METER_BASE = 0xFF23190F;
	private static final int METER_FRAME = 0xFF352515;
	private static final int METER_RIM = 0xFFA37E50;
	static final int METER_SCALE = 40;
	private static final int METER_LEFT = 149;
	private static final int METER_RIGHT = METER_LEFT + 10;
	private static final int METER_BOTTOM = 57;
	private static final int METER_TOP = 18;
	/**
	 * The meter is 39 pixels tall, while levels run 0..METER_SCALE, so the fill is rounded up to
	 * whole pixels.
	 */
	private static final int METER_HEIGHT = METER_BOTTOM - METER_TOP;
	static final int METER_CENTER_X = (METER_LEFT + METER_RIGHT) / 2;
	private static final ResourceLocation BACKGROUND =
			AlcoCraftPort.id("textures/gui/keg_gui_shared.png");

	public KegScreen(KegMenu menu, Inventory inv, Component title) {
		super(menu, inv, title);
		f_97726_ = 176;
		f_97727_ = 168;
		f_97728_ = 8;
		f_97729_ = 5;
		f_97730_ = 8;
		f_97731_ = 72;
	}

	@Override
	protected void m_7286_(GuiGraphics g, float partialTick, int mouseX, int mouseY) {
		g.m_280163_(BACKGROUND, f_97735_, f_97736_, 0, 0, 176, 168, 256, 256);
		drawWoodHeader(g, f_97735_, f_97736_);

		for (int slot = 0; slot < 4; slot++) {
			drawInputWell(g, f_97735_ + 20 + slot * 28, f_97736_ + 26);
		}

		// Show the brew; without one, show the water the keg holds.
		int beer = f_97732_.beerLevel();
		int fill = beer > 0 ? beer : f_97732_.waterLevel();
		int liquid = beer > 0 ? KegDrinkProfiles.gaugeColor(f_97732_.beerType()) : 0xFF6CAED1;
		drawMeter(g, f_97735_, f_97736_, fill, liquid);
	}

	@Override
	protected void m_280003_(GuiGraphics g, int mouseX, int mouseY) {
		g.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, LABEL_COLOR, false);
		g.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0xFF404040, false);

		Component status = null;
		if (f_97732_.servings() > 0) {
			status = Component.m_237113_(f_97732_.servings() + "/" + f_97732_.capacity());
		} else if (f_97732_.isCrafting()) {
			// Ticks become whole seconds rounded up, so 1 tick shows 00:01 and 1201 ticks show
			// 01:01.
			int totalSeconds = Math.max(0, (f_97732_.progress() + 19) / 20);
			status = Component.m_237113_(String.format(
				"%02d:%02d", totalSeconds / 60, totalSeconds % 60));
		} else if (f_97732_.hasWater()) {
			// Water shown on a quarter-capacity scale, rounded to the nearest step.
			int visualMax = Math.max(1, f_97732_.capacity() / KegBlockEntity.SERVINGS_PER_BUCKET);
			// With capacity / SERVINGS_PER_BUCKET at 4, water 25 gives (25*4 + 20)/40 = 3.
			// visualMax is kept at 1 or more.
			int visualLevel = (f_97732_.waterLevel() * visualMax
					+ METER_SCALE / 2)
					/ METER_SCALE;
			status = Component.m_237110_("keg.alcocraft.water_level",
					visualLevel, visualMax);
		}
		if (status != null) {
			// The status is right-aligned so it ends at x 168, eight pixels inside the 176-wide
			// panel, on the title's row.
			g.m_280614_(f_96547_, status, 168 - f_96547_.m_92852_(status),
					f_97729_, LABEL_COLOR, false);
		}
	}

	@Override
	public void m_88315_(GuiGraphics g, int mouseX, int mouseY, float partialTick) {
		// Later draws land on top, so the first call sits beneath the superclass pass and the last
		// sits above it.
		m_280273_(g);
		super.m_88315_(g, mouseX, mouseY, partialTick);
		m_280072_(g, mouseX, mouseY);
	}

	static void drawWoodHeader(GuiGraphics g, int x, int y) {
		g.m_280509_(x + 1, y + 1, x + 175, y + 65, 0xFF855F3A);
		g.m_280509_(x + 1, y + 1, x + 175, y + 2, 0xFFB98E5A);
		g.m_280509_(x + 1, y + 64, x + 175, y + 65, 0xFF624327);
	}

	static void drawMeter(GuiGraphics g, int guiX, int guiY, int beerLevel, int liquid) {
		int left = guiX + METER_LEFT;
		int top = guiY + METER_TOP;
		int right = guiX + METER_RIGHT;
		int bottom = guiY + METER_BOTTOM;
		// A 2-pixel frame, a 1-pixel rim and the dark base are stacked from the outside in.
		g.m_280509_(left - 2, top - 2, right + 2, bottom + 2, METER_FRAME);
		g.m_280509_(left - 1, top - 1, right + 1, bottom + 1, METER_RIM);
		g.m_280509_(left, top, right, bottom, METER_BASE);

		int clamped = Math.max(0, Math.min(METER_SCALE, beerLevel));
		// Levels are clamped to 0..40 and scaled with rounding up: 1 gives 1 pixel, 20 gives 20,
		// and 40 gives the full 39, so any nonzero level stays visible.
		int filled = (METER_HEIGHT * clamped + METER_SCALE - 1) / METER_SCALE;
		if (filled > 0) g.m_280509_(left + 1, bottom - filled, right - 1, bottom, liquid);

		// Quarter ticks along the left edge of the meter.
		for (int quarter = 1; quarter < 4; quarter++) {
			// Integer division places the ticks 9, 19 and 29 pixels below the top.
			int y = top + quarter * METER_HEIGHT / 4;
			g.m_280509_(left, y, left + 3, y + 1, 0xFF000000);
		}
	}

	static void drawInputWell(GuiGraphics g, int x, int y) {
		// A 20-by-21 dark border comes first, then two lighter fills inset within it, then a
		// darker line along the bottom.
		g.m_280509_(x, y, x + 20, y + 21, 0xFF50321C);
		g.m_280509_(x + 1, y + 1, x + 19, y + 19, 0xFFAB8051);
		g.m_280509_(x + 2, y + 2, x + 18, y + 18, 0xFFD1A56E);
		g.m_280509_(x + 1, y + 19, x + 20, y + 20, 0xFF674529);
	}
}
