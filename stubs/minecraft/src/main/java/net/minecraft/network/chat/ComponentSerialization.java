/* Stand-in for Minecraft's ComponentSerialization: a component is saved as its resolved text and read back as that literal. */
package net.minecraft.network.chat;

import com.mojang.serialization.Codec;

public final class ComponentSerialization {
    public static final Codec<Component> CODEC = Codec.STRING.xmap(Component::literal, Component::getString);

    private ComponentSerialization() {}
}
