/* Stand-in for Minecraft 1.20.1's LootContextParam: a named value a loot table may read. */
package net.minecraft.world.level.storage.loot.parameters;

public record LootContextParam<T>(String name) {
}
