/*
 * Adds the moderator-level command locatehops, which takes an optional radius from 16 to 256 and
 * defaults to 128. search scans only the chunks already loaded around the source and skips
 * sections whose palette cannot hold a hop vine head or body. It tests each block in columns that
 * lie within the radius horizontally, counts every hop vine block found and keeps the one nearest
 * in three dimensions. It then reports that block's position and rounded distance. When none is
 * found, it reports the radius, the chunks searched and whether the source's biome is tagged for
 * wild hops.
 */
package net.cymefen.alcocraft.fabric;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.permissions.Permissions;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;

/**
 * Helper command for finding wild hop vines in the server's currently loaded chunks.
 */
public final class LocateHopsCommand {
    private static final int DEFAULT_RADIUS = 128;
    /**
     * With 256 and a source at x 0, chunks -16 to 16 are covered, so up to 33 chunks per axis are
     * examined.
     */
    private static final int MAX_RADIUS = 256;

    private LocateHopsCommand() {}

    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, buildContext, selection) -> dispatcher.register(Commands.literal("locatehops")
                .requires(source -> source.permissions().hasPermission(Permissions.COMMANDS_MODERATOR))
                .executes(context -> search(context.getSource(), DEFAULT_RADIUS))
                .then(Commands.argument("radius", IntegerArgumentType.integer(16, MAX_RADIUS))
                        .executes(context -> search(
                                context.getSource(),
                                IntegerArgumentType.getInteger(context, "radius"))))));
    }

    private static int search(CommandSourceStack source, int radius) {
        ServerLevel level = source.getLevel();
        // containing floors the exact position, so -0.5 becomes block -1.
        BlockPos origin = BlockPos.containing(source.getPosition());
        int ox = origin.getX();
        int oy = origin.getY();
        int oz = origin.getZ();
        // Squared distances are kept as long so that products of block offsets cannot overflow an
        // int.
        long r2 = (long) radius * radius;

        BlockPos closest = null;
        long bestDistance2 = Long.MAX_VALUE;
        int checkedChunks = 0;
        int hopBlocks = 0;

        // Shifting right by 4 floors toward negative infinity, so block -1 falls in chunk -1. For
        // z 100 and radius 128, chunk z runs from -2 to 14.
        for (int cz = (oz - radius) >> 4; cz <= (oz + radius) >> 4; cz++) {
            for (int cx = (ox - radius) >> 4; cx <= (ox + radius) >> 4; cx++) {
                // getChunkNow gives null for unloaded chunks without loading them. Those chunks
                // are skipped and not counted in checkedChunks.
                LevelChunk chunk = level.getChunkSource().getChunkNow(cx, cz);
                if (chunk == null) continue;
                checkedChunks++;
                int chunkX = cx << 4;
                int chunkZ = cz << 4;
                LevelChunkSection[] sections = chunk.getSections();
                for (int index = 0; index < sections.length; index++) {
                    LevelChunkSection section = sections[index];
                    // maybeHas only rules sections out, so the per-block check below still
                    // confirms each match.
                    if (section == null || section.hasOnlyAir() || !section.maybeHas(
                            state -> state.is(AlcoCraftFabric.HOP_VINE_HEAD)
                                    || state.is(AlcoCraftFabric.HOP_VINE_BODY))) {
                        continue;
                    }
                    // The section index is turned into a section Y and multiplied by 16 to get the
                    // world Y of its lowest layer.
                    int sectionY = chunk.getSectionYFromSectionIndex(index) << 4;
                    for (int lx = 0; lx < 16; lx++) {
                        int x = chunkX + lx;
                        long dx = (long) x - ox;
                        for (int lz = 0; lz < 16; lz++) {
                            int z = chunkZ + lz;
                            long dz = (long) z - oz;
                            // Only the horizontal distance is limited, so a match far above or
                            // below still counts and the reported distance can exceed the radius.
                            if (dx * dx + dz * dz > r2) continue;
                            for (int ly = 0; ly < 16; ly++) {
                                BlockState state = section.getBlockState(lx, ly, lz);
                                if (!state.is(AlcoCraftFabric.HOP_VINE_HEAD)
                                        && !state.is(AlcoCraftFabric.HOP_VINE_BODY)) {
                                    continue;
                                }
                                hopBlocks++;
                                int y = sectionY + ly;
                                long dy = (long) y - oy;
                                long distance2 = dx * dx + dy * dy + dz * dz;
                                // Strict less-than keeps the first block seen when two are tied.
                                if (distance2 < bestDistance2) {
                                    bestDistance2 = distance2;
                                    closest = new BlockPos(x, y, z);
                                }
                            }
                        }
                    }
                }
            }
        }

        if (closest != null) {
            Component result = Component.translatableWithFallback(
                    "command.alcocraft.locate_hops.found",
                    "Nearest hop vine at %s %s %s (about %s blocks away). Found %s hop-vine blocks across %s loaded chunks.",
                    closest.getX(), closest.getY(), closest.getZ(),
                    (int) Math.round(Math.sqrt(bestDistance2)), hopBlocks, checkedChunks);
            source.sendSuccess(() -> result, false);
            return 1;
        }

        // Only the biome at the source's own block is checked.
        boolean eligibleBiome = level.getBiome(origin).is(AlcoCraftFabric.WILD_HOP_BIOMES);
        Component biomeNote = eligibleBiome
                ? Component.translatableWithFallback(
                        "command.alcocraft.locate_hops.eligible",
                        "Wild hops can grow in this biome.")
                : Component.translatableWithFallback(
                        "command.alcocraft.locate_hops.ineligible",
                        "Wild hops do not grow in this biome.");
        Component result = Component.translatableWithFallback(
                "command.alcocraft.locate_hops.missing",
                "No hop vines found within %s blocks. Searched %s loaded chunks. %s",
                radius, checkedChunks, biomeNote);
        source.sendSuccess(() -> result, false);
        // Both outcomes return 1, so an empty search still counts as a success.
        return 1;
    }
}
