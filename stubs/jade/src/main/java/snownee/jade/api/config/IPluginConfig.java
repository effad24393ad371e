/* Stand-in for Jade's IPluginConfig: the player's settings for each tooltip part, by id. */
package snownee.jade.api.config;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.resources.Identifier;

public final class IPluginConfig {
    private final Map<Identifier, Enum<?>> values = new HashMap<>();

    public void set(Identifier id, Enum<?> value) { values.put(id, value); }

    public Enum<?> getEnum(Identifier id) {
        Enum<?> value = values.get(id);
        if (value == null) throw new IllegalArgumentException("No setting " + id);
        return value;
    }
}
