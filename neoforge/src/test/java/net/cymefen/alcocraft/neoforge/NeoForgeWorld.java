package net.cymefen.alcocraft.neoforge;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.function.Consumer;

import net.neoforged.fml.loading.NeoForgeStart;

/** A fresh world at the neoforge start, which loads the mod through Mixin once per run. */
final class NeoForgeWorld {
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /** What the start printed as it opened the world. */
    final String opened;
    private final Consumer<String> console;

    NeoForgeWorld() {
        try {
            console = NeoForgeStart.open(new PrintStream(printed, true, StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        opened = printed.toString(StandardCharsets.UTF_8);
    }

    /** Runs lines at the console as typed and returns what it printed. */
    String type(String... lines) {
        printed.reset();
        for (String line : lines) console.accept(line);
        return printed.toString(StandardCharsets.UTF_8);
    }
}
