/* Stand-in for REI's DisplaySerializerRegistry: serializers by id. */
package me.shedaniel.rei.api.common.display;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class DisplaySerializerRegistry {
    private static final DisplaySerializerRegistry INSTANCE = new DisplaySerializerRegistry();

    public final Map<Identifier, DisplaySerializer<?>> serializers = new LinkedHashMap<>();

    public static DisplaySerializerRegistry getInstance() { return INSTANCE; }

    public void register(Identifier id, DisplaySerializer<?> serializer) { serializers.put(id, serializer); }
}
