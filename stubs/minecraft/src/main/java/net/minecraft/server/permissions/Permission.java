/* Stand-in for Minecraft's Permission: a required operator level. */
package net.minecraft.server.permissions;

public record Permission(int level) {}
