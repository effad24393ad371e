/* Stand-in for Minecraft's SoundEvents. */
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent CAVE_VINES_PICK_BERRIES = new SoundEvent("minecraft:block.cave_vines.pick_berries");
    private SoundEvents() {}
}
