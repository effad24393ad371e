package net.cymefen.alcocraft.fabric;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.client.gui.screens.MenuScreens;

/**
 * Client-side setup — registers the keg screen factory.
 */
public final class AlcoCraftClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // Binds the keg menu type to its screen; this runs on the client only.
        MenuScreens.register(AlcoCraftFabric.KEG_MENU, KegScreen::new);
    }
}
