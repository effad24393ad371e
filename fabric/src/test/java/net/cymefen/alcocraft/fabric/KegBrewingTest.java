/*
 * Drives the keg block and its block entity directly instead of through typed lines: use calls the
 * block's use method with a stack put in the player's hand, and the tests then read KegBlockEntity
 * and KegMenu state. One test brews lager through the menu and pours it, and the other checks that
 * a broken keg carries its finished batch on the dropped item and restores it when placed.
 */
package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import org.junit.jupiter.api.Test;

class KegBrewingTest {

    /**
     * The stack goes into the main hand first because the block reads what the player holds; the
     * hit is on the top face at the block's centre.
     */
    private static void use(TestWorld w, BlockPos pos, ItemStack held) {
        w.player.setItemInHand(InteractionHand.MAIN_HAND, held);
        w.level.getBlockState(pos).getBlock().use(w.level.getBlockState(pos), w.level, pos, w.player,
                InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.atCenterOf(pos), Direction.UP, pos, false));
    }

    /**
     * Looks the item up by its registry id and wraps it in a stack of one.
     */
    private static ItemStack item(String id) { return new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(id))); }

    @Test
    void waterAndIngredientsBrewIntoLagerThatPoursOnlyIntoAMug() {
        TestWorld w = new TestWorld();
        BlockPos pos = w.at(0, 1, 0);
        // Flag 3 combines the block-update and client-notify flags of setBlock.
        w.level.setBlock(pos, AlcoCraftFabric.KEG.defaultBlockState(), 3);
        KegBlockEntity keg = assertInstanceOf(KegBlockEntity.class, w.level.getBlockEntity(pos));

        // Using a water bucket fills the keg and leaves the empty bucket in the hand.
        use(w, pos, new ItemStack(Items.WATER_BUCKET));
        assertTrue(w.player.getMainHandItem().is(Items.BUCKET));

        // Using the keg with wheat is expected to open the keg menu, and the four lager
        // ingredients are then inserted straight into its slots 0 to 3.
        use(w, pos, new ItemStack(Items.WHEAT));
        KegMenu menu = assertInstanceOf(KegMenu.class, w.player.containerMenu);
        String[] lager = {"minecraft:wheat", "alcocraft:dry_seeds", "alcocraft:hop", "minecraft:sugar"};
        for (int i = 0; i < 4; i++) menu.getSlot(i).safeInsert(item(lager[i]));

        // Ticking the level exactly BREW_TIME times finishes the batch with 4 servings.
        for (int t = 0; t < KegBlockEntity.BREW_TIME; t++) w.level.tick();
        assertEquals(4, keg.remainingServings());

        use(w, pos, new ItemStack(AlcoCraftFabric.EMPTY_WHISKEY_GLASS));
        // A whiskey glass is refused with the needs_mug message, and the later count of 3 shows no
        // serving was taken by it.
        assertEquals("keg.alcocraft.needs_mug", w.player.messages.get(w.player.messages.size() - 1).copy().getKey());

        use(w, pos, new ItemStack(AlcoCraftFabric.EMPTY_MUG));
        assertEquals(3, keg.remainingServings());
        // The poured lager is expected in inventory slot 0, where the empty mug was held.
        assertTrue(w.player.getInventory().getItem(0).is(AlcoCraftFabric.BEERS.get("regular_lager")));
    }

    @Test
    void aBrokenKegKeepsItsBatchWhenPlacedAgain() {
        TestWorld w = new TestWorld();
        w.level.setBlock(w.at(0, 1, 0), AlcoCraftFabric.KEG.defaultBlockState(), 3);
        ((KegBlockEntity) w.level.getBlockEntity(w.at(0, 1, 0))).restoreFinishedBatch(5, 3);
        // The batch at 0 1 0 was set to drink index 5 with 3 servings; breaking drops a keg item
        // that carries both as integer tags, and placing it at 2 1 0 must restore them.
        String out = w.type("break 0 1 0", "use 2 1 0", "block 2 1 0");
        assertTrue(out.contains("Picked up 1 alcocraft:spruce_keg {alcocraft_keg_drink=IntTag[value=5], alcocraft_keg_servings=IntTag[value=3]"), out);
        KegBlockEntity placed = assertInstanceOf(KegBlockEntity.class, w.level.getBlockEntity(w.at(2, 1, 0)));
        assertEquals(3, placed.remainingServings());
        assertEquals(5, placed.finishedDrinkIndex());
    }
}
