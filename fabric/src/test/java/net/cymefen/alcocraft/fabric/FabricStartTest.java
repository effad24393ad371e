package net.cymefen.alcocraft.fabric;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class FabricStartTest {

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
