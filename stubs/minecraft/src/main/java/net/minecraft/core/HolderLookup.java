/* Stand-in for Minecraft's HolderLookup. */
package net.minecraft.core;

import com.mojang.serialization.DynamicOps;

public interface HolderLookup {
    interface Provider {
        /**
         * Returns ops unchanged; Minecraft wraps them in RegistryOps.
         */
        default <T> DynamicOps<T> createSerializationContext(DynamicOps<T> ops) { return ops; }
    }
}
