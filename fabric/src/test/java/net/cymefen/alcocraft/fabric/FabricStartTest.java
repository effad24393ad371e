package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FabricStartTest {

    @Test
    void startRegistersKegsBeersTheEffectAndTheCreativeTab() {
        String printed = new TestWorld().registrations();
        assertTrue(printed.contains("[alcocraft:liquid_courage] effects"), printed);
        assertTrue(printed.contains("alcocraft:spruce_keg, alcocraft:super_keg] block entities"), printed);
        assertTrue(printed.contains("AlcoCraft (icon 1 alcocraft:spruce_mug_empty)"), printed);
        assertTrue(printed.contains("alcocraft:spruce_keg, 1 alcocraft:super_keg"), printed);
        assertTrue(printed.contains("alcocraft:spruce_mug_kvass"), printed);
    }

    @Test
    void hopSeedsPlantedUnderLeavesAreFoundByLocatehops() {
        TestWorld w = new TestWorld();
        String out = w.type("give alcocraft:hop_seeds", "use 3 3 3", "locatehops 16");
        assertTrue(out.contains("now alcocraft:hop_block[age=0,berries=false]"), out);
        assertTrue(out.contains("Nearest hop vine at 3 3 3"), out);
    }

    @Test
    void locatehopsRejectsARadiusBelowSixteen() {
        assertTrue(new TestWorld().type("locatehops 8").contains("must not be less than 16"));
    }
}
