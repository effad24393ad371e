/* Stand-in for Minecraft's loot context key. */
package net.minecraft.world.level.storage.loot;

public record ContextKey<T>(String name) {}
