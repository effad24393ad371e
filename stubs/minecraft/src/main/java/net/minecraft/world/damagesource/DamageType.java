/* Stand-in for Minecraft's DamageType: a kind of damage, named by its registry key. */
package net.minecraft.world.damagesource;

public record DamageType(String msgId) {
}
