/* Stand-in for Minecraft 1.20.1's SoundEvents: the sounds the mod plays. */
package net.minecraft.sounds;

public final class SoundEvents {
    /** CAVE_VINES_PICK_BERRIES */
    public static final SoundEvent f_144088_ = new SoundEvent("minecraft:block.cave_vines.pick_berries");

    private SoundEvents() {}
}
