package net.cymefen.alcocraft.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

/**
 * Client-side setup — registers the screen factories for the keg, super keg and aging barrel menus.
 */
public final class AlcoCraftClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Binds each menu type to its screen; this runs on the client only.
        MenuScreens.register(AlcoCraftFabric.KEG_MENU, KegScreen::new);
        // Both keg menus share KegScreen; the aging barrel has its own screen.
        MenuScreens.register(AlcoCraftFabric.SUPER_KEG_MENU, KegScreen::new);
        MenuScreens.register(AlcoCraftFabric.AGING_MENU, AgingBarrelScreen::new);
    }
}
