/*
 * Draws the barrel menu on the client from the values synced into AgingBarrelMenu. The background
 * reuses a shared keg texture and KegScreen's header, input well and meter, sized from the serving
 * count and tinted with the recipe colour. The foreground shows the title, the inventory label and
 * a servings/CAPACITY counter. It then shows either an empty-barrel message or the serving's name
 * (the aged name once ready) with a progress text from AgingRecipes.progress that ends at
 * STATUS_BOTTOM.
 */
package net.cymefen.alcocraft.forge;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.FormattedCharSequence;
import net.minecraft.world.entity.player.Inventory;

public final class AgingBarrelScreen extends AbstractContainerScreen<AgingBarrelMenu> {

  private static final int TEXT_WIDTH = 105;
  private static final int STATUS_BOTTOM = 60;
  private static final ResourceLocation TEXTURE =
      AlcoCraftPort.id("textures/gui/keg_gui_shared.png");

  public AgingBarrelScreen(AgingBarrelMenu menu, Inventory inventory, Component title) {
    super(menu, inventory, title);
    // The 176 and 168 here match the texture region drawn in m_7286_.
    f_97726_ = 176;
    f_97727_ = 168;
    f_97728_ = 8;
    f_97729_ = 5;
    f_97730_ = 8;
    f_97731_ = 72;
  }

  @Override
  public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
    m_280273_(graphics);
    super.m_88315_(graphics, mouseX, mouseY, partialTick);
    m_280072_(graphics, mouseX, mouseY);
  }

  @Override
  protected void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY) {
    graphics.m_280163_(TEXTURE, f_97735_, f_97736_, 0.0F, 0.0F, 176, 168, 256, 256);
    int x = f_97735_;
    int y = f_97736_;
    KegScreen.drawWoodHeader(graphics, x, y);
    // The well is offset 2 pixels up and left of the transfer slot position.
    KegScreen.drawInputWell(graphics, x + AgingBarrelMenu.INPUT_X - 2, y + AgingBarrelMenu.INPUT_Y - 2);
    AgingRecipes.Recipe recipe = f_97732_.recipe();
    // The level is servings * METER_SCALE / CAPACITY, so 2 of 4 servings gives half the scale,
    // rounded down by integer division.
    int level = recipe == null ? 0 : f_97732_.servings() * KegScreen.METER_SCALE / AgingRecipes.CAPACITY;
    KegScreen.drawMeter(graphics, x, y, level, recipe == null ? 0 : recipe.color());
  }

  @Override
  protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {
    graphics.m_280614_(f_96547_, f_96539_, f_97728_, f_97729_, KegScreen.LABEL_COLOR, false);
    graphics.m_280614_(f_96547_, f_169604_, f_97730_, f_97731_, 0xFF404040, false);
    Component count = Component.m_237113_(f_97732_.servings() + "/" + AgingRecipes.CAPACITY);
    // The counter is centred on METER_CENTER_X by subtracting half its width.
    graphics.m_280614_(f_96547_, count, KegScreen.METER_CENTER_X - f_96547_.m_92852_(count) / 2, f_97729_, KegScreen.LABEL_COLOR, false);
    AgingRecipes.Recipe recipe = f_97732_.recipe();
    if (recipe == null) {
      drawWrapped(graphics, f_96547_.m_92923_(Component.m_237115_("aging.alcocraft.empty"), TEXT_WIDTH),
          22, 2);
      return;
    }
    // Durations are whole days of 24000 ticks, a multiple of 20, so the tick value rebuilt from
    // seconds reaches the duration exactly when the server's does.
    boolean ready = f_97732_.ticks() >= recipe.duration();
    int nameY = f_97729_ + f_96547_.f_92710_;
    List<FormattedCharSequence> name =
        f_96547_.m_92923_(recipe.serving(ready).m_41786_(), TEXT_WIDTH);
    // The name takes at most two lines, starting one line height below the counter.
    int nameLines = Math.min(name.size(), 2);
    drawWrapped(graphics, name, nameY, nameLines);
    List<FormattedCharSequence> status =
        f_96547_.m_92923_(AgingRecipes.progress(recipe, f_97732_.servings(), f_97732_.ticks()), TEXT_WIDTH);
    // Status lines fit into the space between the name and STATUS_BOTTOM and are laid out upward
    // from it. Example, with a line height of 9: nameY = 5 + 9 = 14, and a two-line name leaves
    // (60 - 14 - 18) / 9 = 3 lines.
    int availableLines = Math.min(status.size(),
        (STATUS_BOTTOM - nameY - nameLines * f_96547_.f_92710_) / f_96547_.f_92710_);
    drawWrapped(graphics, status, STATUS_BOTTOM - availableLines * f_96547_.f_92710_,
        availableLines);
  }

  /**
   * Draws up to maxLines lines at x 8, one line height apart.
   */
  private void drawWrapped(GuiGraphics graphics, List<FormattedCharSequence> lines, int y, int maxLines) {
    for (int i = 0; i < Math.min(lines.size(), maxLines); i++) {
      graphics.m_280649_(f_96547_, lines.get(i), 8, y + i * f_96547_.f_92710_, KegScreen.LABEL_COLOR, false);
    }
  }
}
