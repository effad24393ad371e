/* Stand-in for Minecraft 1.20.1's FeatureFlags. */
package net.minecraft.world.flag;

public final class FeatureFlags {
    /** VANILLA_SET */
    public static final FeatureFlagSet f_244377_ = new FeatureFlagSet();

    private FeatureFlags() {}
}
