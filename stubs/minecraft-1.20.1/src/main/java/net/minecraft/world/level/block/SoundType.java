/* Stand-in for Minecraft 1.20.1's SoundType: named block sounds. */
package net.minecraft.world.level.block;

public record SoundType(String name) {
    /** STONE */
    public static final SoundType f_56742_ = new SoundType("stone");
    /** WOOD */
    public static final SoundType f_56736_ = new SoundType("wood");
    /** GLASS */
    public static final SoundType f_56744_ = new SoundType("glass");
    /** CAVE_VINES */
    public static final SoundType f_154664_ = new SoundType("cave_vines");
}
