/*
 * Opens the keg menu under SUPER_KEG_MENU and passes 4 on to KegMenu. The short constructor builds
 * an empty container of INGREDIENTS slots and seven data slots for callers without a keg.
 */
package net.cymefen.alcocraft.fabric;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

public final class SuperKegMenu extends KegMenu {
    public SuperKegMenu(int id, Inventory inventory) {
        this(id, inventory, new SimpleContainer(INGREDIENTS), new SimpleContainerData(7));
    }

    public SuperKegMenu(int id, Inventory inventory, Container ingredients, ContainerData data) {
        super(AlcoCraftFabric.SUPER_KEG_MENU, id, inventory, ingredients, data, 4);
    }
}
