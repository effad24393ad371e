package net.cymefen.alcocraft.fabric;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.biome.Biome;

/** Starts the mod once, as the fabric loader does, and opens a fresh stand-in world per test. */
final class TestWorld {
    private static boolean started;

    final ServerLevel level;
    final Player player;

    TestWorld() {
        synchronized (TestWorld.class) {
            if (!started) { new AlcoCraftFabric().onInitialize(); new AlcoCraftClient().onInitializeClient(); started = true; }
        }
        level = new ServerLevel(Holder.direct(new Biome()));
        player = new Player(level);
        player.setPos(0.5, 1, 3.5);
        player.setYRot(180);
    }

    BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
}
