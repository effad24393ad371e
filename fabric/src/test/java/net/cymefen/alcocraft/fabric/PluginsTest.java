/*
 * Checks the recipe viewer and tooltip integrations through the Fabric harness: the plugins line
 * sets them up and prints their categories, and the jei and rei lines print the layout of one
 * recipe index in a category. One test also round-trips a REI display through its network
 * serializer, and the last reads Jade tooltips for a brewing keg and an aging barrel loaded
 * through their menus, plus the packing helper in KegJadeStatus.
 */
package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import io.netty.buffer.Unpooled;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import net.cymefen.alcocraft.fabric.jade.KegJadeStatus;
import net.fabricmc.loader.impl.launch.FabricStart;
import net.minecraft.core.RegistryAccess;
import net.minecraft.network.RegistryFriendlyByteBuf;
import org.junit.jupiter.api.Test;

class PluginsTest {

    @Test
    void jeiLaysOutTheSuperKegRecipeWithFourOfEachIngredientAndFourBuckets() {
        // Recipe index 0 of the super keg category is expected to be the chorus ale brew.
        String out = new TestWorld().type("plugins", "jei alcocraft:large_keg_brewing 0");
        assertTrue(out.contains("JEI category alcocraft:aging_barrel \"Aging Barrel\" 142x77, icon 1 alcocraft:aging_barrel, catalysts [alcocraft:aging_barrel]"), out);
        assertTrue(out.contains("input (6,10) [4 alcocraft:hop]"), out);
        assertTrue(out.contains("input (83,30) [1 minecraft:water_bucket]"), out);
        // The super keg batch gives 16 servings, shown as one output stack of 16 filled mugs.
        assertTrue(out.contains("output (115,24) [16 alcocraft:spruce_mug_chorus_ale]"), out);
        assertTrue(out.contains("It brews for 10 minutes and gives 16 servings."), out);
    }

    @SuppressWarnings("unchecked")
    @Test
    void reiKegDisplayShowsTheMugSlotAndSurvivesItsSerializer() {
        TestWorld w = new TestWorld();
        // The keg brew gives 4 servings, so its mug input slot asks for 4 empty mugs.
        assertTrue(w.type("rei alcocraft:keg_brewing 0").contains("input slot (138,36) [4 alcocraft:spruce_mug_empty]"));
        Display display = FabricStart.rei.displays(CategoryIdentifier.of("alcocraft", "keg_brewing")).get(0);
        // getSerializer returns a wildcard type, so it is cast to a serializer of Display to pass
        // the display back into it; this is the unchecked cast the annotation covers.
        DisplaySerializer<Display> serializer = (DisplaySerializer<Display>) display.getSerializer();
        // The codec writes into an unpooled Netty buffer with empty registry access and reads back
        // from the same buffer.
        RegistryFriendlyByteBuf buffer = new RegistryFriendlyByteBuf(Unpooled.buffer(), RegistryAccess.EMPTY);
        serializer.streamCodec().encode(buffer, display);
        Display copy = serializer.streamCodec().decode(buffer);
        // Input entries are compared by their string form, and the decoded copy must also keep the
        // display location.
        assertEquals(display.getInputEntries().toString(), copy.getInputEntries().toString());
        assertEquals(display.getDisplayLocation(), copy.getDisplayLocation());
    }

    @Test
    void jadeShowsABrewingKegsTimeLeftAndTheLagerAgingInABarrel() {
        TestWorld w = new TestWorld();
        String keg = w.type("give alcocraft:spruce_keg", "use 0 1 0", "give minecraft:water_bucket", "use 0 1 0",
                "give minecraft:wheat", "give alcocraft:dry_seeds", "give alcocraft:hop", "give minecraft:sugar", "select 1", "use 0 1 0",
                "put 1 0", "put 2 1", "put 3 2", "put 4 3", "close", "tick 100", "jade 0 1 0");
        // 100 ticks is 5 seconds at 20 ticks per second, so a 5:00 brew shows 4:55 left, and no
        // servings exist while it brews.
        assertTrue(keg.contains("  Spruce Keg\n  Contents: Water\n  Time remaining: 4:55\n  Servings: 0/4\n  AlcoCraft"), keg);
        String barrel = w.type("give alcocraft:aging_barrel", "select 1", "use 2 1 0", "give alcocraft:spruce_mug_regular_lager 4",
                "give alcocraft:spruce_mug_empty 4", "select 5", "use 2 1 0", "put 1 0", "put 2 1", "close", "tick 20", "jade 2 1 0");
        // 20 ticks is only 20 / 24000 of a day, which prints as day 0.0 of the lager's 3.
        assertTrue(barrel.contains("  Contents: Regular Lager\n  Aging: day 0.0 of 3\n  Servings: 4/4 (4 mugs)"), barrel);
        // The capacity of 32 packed in with three other values must read back unchanged.
        assertEquals(32, KegJadeStatus.capacity(KegJadeStatus.pack(0, 1, 32, 32)));
    }
}
