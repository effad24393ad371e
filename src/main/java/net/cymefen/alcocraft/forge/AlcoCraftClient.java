/*
 * Runs client-only setup on the mod event bus when client setup fires. It binds each of the three
 * mod menu types to a factory that builds its screen, and it gives both hop vine blocks the same
 * render layer. The work is queued with enqueueWork, so it runs on the main thread after the
 * parallel setup phase instead of inside the event handler.
 */
package net.cymefen.alcocraft.forge;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = AlcoCraftPort.ID, bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class AlcoCraftClient {
    @SubscribeEvent
    public static void setup(FMLClientSetupEvent e) {
        e.enqueueWork(() -> {
            // The keg menu and the super keg menu both open a KegScreen, so the two kegs look the
            // same on screen.
            MenuScreens.m_96206_(AlcoCraftPort.KEG_MENU.get(), (menu, inv, title) -> new KegScreen(menu, inv, title));
            // The super keg reuses the regular keg screen, so its menu type is passed raw
            MenuScreens.m_96206_((MenuType) AlcoCraftPort.SUPER_KEG_MENU.get(), (menu, inv, title) -> new KegScreen((KegMenu) menu, inv, title));
            MenuScreens.m_96206_(AlcoCraftPort.AGING_MENU.get(), (menu, inv, title) -> new AgingBarrelScreen(menu, inv, title));
            // Head and body share one render type so that the whole vine draws the same way.
            ItemBlockRenderTypes.setRenderLayer(AlcoCraftPort.HOP_VINE_HEAD.get(), RenderType.m_110463_());
            ItemBlockRenderTypes.setRenderLayer(AlcoCraftPort.HOP_VINE_BODY.get(), RenderType.m_110463_());
        });
    }
}
