/* Stand-in for Minecraft's ContextIntProviders: the composter chances for compostable items. */
package net.minecraft.world.level.storage.loot.providers.number.ints;

public final class ContextIntProviders {
    public static final float COMPOSTABLE_LOW = 0.3f;
    public static final float COMPOSTABLE_MEDIUM = 0.5f;
    private ContextIntProviders() {}
}
