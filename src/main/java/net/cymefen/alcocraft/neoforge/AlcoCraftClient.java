/*
 * Registers, on the client only, the screen for each of the mod's three menus when the menu-screen
 * registration event fires; both keg menus share KegScreen, while the aging barrel menu gets
 * AgingBarrelScreen.
 */
package net.cymefen.alcocraft.neoforge;

import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;

@EventBusSubscriber(modid = "alcocraft", value = Dist.CLIENT)
public final class AlcoCraftClient {
    private AlcoCraftClient() {}

    @SubscribeEvent
    public static void registerScreens(RegisterMenuScreensEvent event) {
        // Constructor references, since javac cannot infer the screen type from an implicit lambda.
        event.register(AlcoCraftNeoForge.KEG_MENU.get(), KegScreen::new);
        event.register(AlcoCraftNeoForge.SUPER_KEG_MENU.get(), KegScreen::new);
        event.register(AlcoCraftNeoForge.AGING_MENU.get(), AgingBarrelScreen::new);
    }
}
