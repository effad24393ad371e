/*
 * Checks what the Fabric start does when it loads the mod: the text printed while the world
 * opened, the registrations it prints on request, and the locatehops command. The last test also
 * registers the commands into its own Brigadier dispatcher through the Fabric command callback, so
 * the permission requirement can be checked outside the harness console.
 */
package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.CommandBuildContext;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.world.phys.Vec3;

import org.junit.jupiter.api.Test;

class FabricStartTest {

    @Test
    void startRegistersKegsBeersTheEffectTheCreativeTabAndWildHops() {
        TestWorld w = new TestWorld();
        // The world's biome is forest, and the wild hops feature is expected to be reported as
        // applying to it at the vegetal decoration step.
        assertTrue(w.opened.contains("Feature alcocraft:wild_hops at VEGETAL_DECORATION applies to this world's biome minecraft:forest"), w.opened);
        String printed = w.registrations();
        assertTrue(printed.contains("[alcocraft:liquid_courage] effects"), printed);
        assertTrue(printed.contains("alcocraft:spruce_keg, alcocraft:super_keg] block entities"), printed);
        assertTrue(printed.contains("AlcoCraft (icon 1 alcocraft:spruce_mug_empty)"), printed);
        assertTrue(printed.contains("alcocraft:spruce_keg, 1 alcocraft:super_keg"), printed);
        assertTrue(printed.contains("alcocraft:spruce_mug_kvass"), printed);
    }

    @Test
    void hopSeedsPlantedUnderLeavesAreFoundByLocatehops() {
        TestWorld w = new TestWorld();
        // The seeds are planted at 3 3 3, and a search with radius 16 from the harness player must
        // find that vine.
        String out = w.type("give alcocraft:hop_seeds", "use 3 3 3", "locatehops 16");
        assertTrue(out.contains("now alcocraft:hop_block[age=0,berries=false]"), out);
        assertTrue(out.contains("Nearest hop vine at 3 3 3"), out);
    }

    @Test
    void locatehopsRejectsARadiusBelowSixteenAndPlayersBelowPermissionLevelTwo() throws Exception {
        TestWorld w = new TestWorld();
        // A radius of 8 is refused by the argument's lower bound of 16 before any search runs.
        assertTrue(w.type("locatehops 8").contains("must not be less than 16"));
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        // Firing the callback's invoker adds the mod's commands to this new dispatcher; the empty
        // anonymous CommandBuildContext only fills the parameter.
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, new CommandBuildContext() {}, Commands.CommandSelection.ALL);
        // At permission level 1 the command's requirement fails, so Brigadier cannot parse the
        // line and throws.
        assertThrows(CommandSyntaxException.class, () -> dispatcher.execute("locatehops 16", new CommandSourceStack(w.level, new Vec3(0, 1, 0), 1)));
        CommandSourceStack moderator = new CommandSourceStack(w.level, new Vec3(0, 1, 0), 2);
        dispatcher.execute("locatehops 16", moderator);
        // Nothing was planted in this world, and the level 2 source's first reply is expected to
        // start with No hop.
        assertTrue(moderator.replies.get(0).getString().startsWith("No hop"), moderator.replies.get(0).getString());
    }
}
