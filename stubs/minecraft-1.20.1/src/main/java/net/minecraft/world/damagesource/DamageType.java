/* Stand-in for Minecraft 1.20.1's DamageType: a kind of damage, named by its registry key. */
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
