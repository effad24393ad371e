/* Stand-in for Minecraft's SoundType. */
package net.minecraft.world.level.block;

/**
 * Only a name here; the game's carries sounds, volume and pitch.
 */
public record SoundType(String name) {
    public static final SoundType WOOD = new SoundType("wood");
    public static final SoundType GLASS = new SoundType("glass");
    public static final SoundType CAVE_VINES = new SoundType("cave_vines");
    public static final SoundType STONE = new SoundType("stone");
    public static final SoundType GRASS = new SoundType("grass");
}
