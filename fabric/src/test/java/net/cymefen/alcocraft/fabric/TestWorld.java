package net.cymefen.alcocraft.fabric;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import net.fabricmc.loader.impl.launch.FabricStart;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.player.Player;

/** The fabric start, which loads the mod from fabric.mod.json once, with a fresh world per test. */
final class TestWorld {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /** What the start printed as it opened the world. */
    final String opened;
    final FabricStart start;
    final ServerLevel level;
    final Player player;

    TestWorld() {
        try {
            start = new FabricStart(new PrintStream(printed, true, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        opened = printed.toString(StandardCharsets.UTF_8);
        level = start.level;
        player = start.player;
    }

    /** Runs lines at the start as typed and returns what it printed. */
    String type(String... lines) {
        printed.reset();
        for (String line : lines) start.run(line);
        return printed.toString(StandardCharsets.UTF_8);
    }

    /** What the start prints as registered. */
    String registrations() {
        printed.reset();
        start.registered();
        return printed.toString(StandardCharsets.UTF_8);
    }

    BlockPos at(int x, int y, int z) { return new BlockPos(x, y, z); }
}
