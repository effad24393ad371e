/*
 * Registers a locatehops command with an optional radius of 16..256, default 128. It scans the
 * chunks around the caller for hop-vine head or body blocks. It reports the nearest one with a
 * count of all hits, or a biome note when none turn up. Candidates are limited to a horizontal
 * circle of the radius, while nearness is measured in three dimensions.
 */
package net.cymefen.alcocraft.forge;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.LevelChunk;
import net.minecraft.world.level.chunk.LevelChunkSection;
import net.minecraftforge.event.RegisterCommandsEvent;

/** Operator command that finds the nearest hop vine in loaded chunks. */
public final class LocateHopsCommand {
	private static final int DEFAULT_RADIUS = 128;
	private static final int MAX_RADIUS = 256;

	public static void onRegisterCommands(RegisterCommandsEvent event) {
		event.getDispatcher().register(
				Commands.m_82127_("locatehops")
						.requires(source -> source.m_6761_(2))
						.executes(context -> search(context.getSource(), DEFAULT_RADIUS))
						.then(Commands.m_82129_("radius", IntegerArgumentType.integer(16, MAX_RADIUS))
								.executes(context -> search(context.getSource(),
										IntegerArgumentType.getInteger(context, "radius")))));
	}

	private static int search(CommandSourceStack source, int radius) {
		ServerLevel level = source.m_81372_();
		BlockPos origin = BlockPos.m_274446_(source.m_81371_());
		int ox = origin.m_123341_(), oy = origin.m_123342_(), oz = origin.m_123343_();
		long r2 = (long) radius * radius;
		BlockPos closest = null;
		long bestDistance2 = Long.MAX_VALUE;
		int checkedChunks = 0;
		int hopBlocks = 0;

		// The arithmetic shift turns block bounds into chunk bounds, including negative ones: z -5
		// with radius 16 spans chunks -2 through 0.
		for (int cz = (oz - radius) >> 4; cz <= (oz + radius) >> 4; cz++) {
			for (int cx = (ox - radius) >> 4; cx <= (ox + radius) >> 4; cx++) {
				LevelChunk chunk = level.m_7726_().m_7131_(cx, cz);
				// Chunks the lookup does not return are skipped and not added to checkedChunks.
				if (chunk == null) continue;
				checkedChunks++;
				int chunkX = cx << 4, chunkZ = cz << 4;
				var sections = chunk.m_7103_();
				for (int sectionIndex = 0; sectionIndex < sections.length; sectionIndex++) {
					LevelChunkSection section = sections[sectionIndex];
					if (section == null || section.m_188008_()) continue;
					// Skip sections whose palette cannot contain a hop vine.
					if (!section.m_63002_(state -> state.m_60713_(AlcoCraftPort.HOP_VINE_HEAD.get())
							|| state.m_60713_(AlcoCraftPort.HOP_VINE_BODY.get()))) continue;
					int sectionY = chunk.m_151568_(sectionIndex) << 4;
					for (int lx = 0; lx < 16; lx++) {
						int x = chunkX + lx;
						// Differences are taken as long so that squaring them cannot overflow an
						// int.
						long dx = (long) x - ox;
						for (int lz = 0; lz < 16; lz++) {
							int z = chunkZ + lz;
							long dz = z - (long) oz;
							// Only horizontal distance is tested, so the search covers a
							// full-height cylinder and y never limits which blocks count.
							if (dx * dx + dz * dz > r2) continue;
							for (int ly = 0; ly < 16; ly++) {
								BlockState state = section.m_62982_(lx, ly, lz);
								if (!state.m_60713_(AlcoCraftPort.HOP_VINE_HEAD.get())
										&& !state.m_60713_(AlcoCraftPort.HOP_VINE_BODY.get())) continue;
								// Every matching block inside the cylinder is counted, not only
								// the nearest.
								hopBlocks++;
								int y = sectionY + ly;
								long dy = (long) y - oy;
								long distance2 = dx * dx + dy * dy + dz * dz;
								// The strict comparison keeps the first block found on a tie. Scan
								// order is chunk z, chunk x, section, x, z, then y.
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
			// The reported distance is the rounded square root of the best squared distance, so dx
			// 4 and dz 3 report 5.
			Component result = Component.m_264642_("command.alcocraft.locate_hops.found",
					"Nearest hop vine at %s %s %s (about %s blocks away). Found %s hop-vine blocks across %s loaded chunks.",
					closest.m_123341_(), closest.m_123342_(), closest.m_123343_(),
					(int) Math.round(Math.sqrt(bestDistance2)), hopBlocks, checkedChunks);
			source.m_288197_(() -> result, false);
			return 1;
		}

		// With no hit, the biome at the caller's position decides which note is added. Both
		// outcomes return 1.
		boolean eligibleBiome = level.m_204166_(origin)
				.m_203656_(AlcoCraftPort.WILD_HOP_BIOMES);
		Component biomeNote = eligibleBiome
				? Component.m_264568_("command.alcocraft.locate_hops.eligible",
						"Wild hops can grow in this biome.")
				: Component.m_264568_("command.alcocraft.locate_hops.ineligible",
						"Wild hops do not grow in this biome.");
		Component result = Component.m_264642_("command.alcocraft.locate_hops.missing",
				"No hop vines found within %s blocks. Searched %s loaded chunks. %s",
				radius, checkedChunks, biomeNote);
		source.m_288197_(() -> result, false);
		return 1;
	}

	private LocateHopsCommand() {}
}
