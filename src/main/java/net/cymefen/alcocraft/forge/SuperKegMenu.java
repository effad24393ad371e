package net.cymefen.alcocraft.forge;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;

/**
 * Container menu for the 2x2x2 multiblock keg. Reuses {@link KegMenu} with
 * 4 ingredient slots and 7 sync data fields.
 */
public final class SuperKegMenu extends KegMenu {

    public SuperKegMenu(int id, Inventory inventory) {
        // Builds placeholder storage sized like SuperKegBlockEntity: 4 ingredient slots and 7 data
        // fields.
        this(id, inventory, new SimpleContainer(4), new SimpleContainerData(7));
    }

    public SuperKegMenu(int id, Inventory inventory, Container container, ContainerData data) {
        // The trailing 4 is the ingredient slot count and must equal ingredientCount().
        super(AlcoCraftPort.SUPER_KEG_MENU.get(), id, inventory, container, data, 4);
    }
}
