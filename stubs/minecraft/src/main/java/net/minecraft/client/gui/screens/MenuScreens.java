/* Stand-in for Minecraft's MenuScreens: which screen opens for which menu type. */
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public static <M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> void register(MenuType<? extends M> type, ScreenConstructor<M, U> factory) {
        if (SCREENS.put(type, factory) != null) throw new IllegalStateException("Duplicate screen registration for " + type);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public static AbstractContainerScreen<?> create(AbstractContainerMenu menu, Inventory inventory, Component title) {
        ScreenConstructor factory = SCREENS.get(menu.getType());
        // This returns the screen, or null for an unregistered type, while the real create opens
        // the screen itself and only logs a warning when no constructor is found.
        return factory == null ? null : factory.create(menu, inventory, title);
    }

    public interface ScreenConstructor<M extends AbstractContainerMenu, U extends AbstractContainerScreen<M>> {
        U create(M menu, Inventory inventory, Component title);
    }

    private MenuScreens() {}
}
