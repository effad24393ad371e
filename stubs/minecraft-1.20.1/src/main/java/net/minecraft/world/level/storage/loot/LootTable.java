/*
 * Stand-in for Minecraft 1.20.1's loot tables: reads data/<ns>/loot_tables/blocks/<path>.json and drops
 * each item entry once, from the pools whose block_state_property conditions the state meets.
 */
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.Property;

public final class LootTable {
    public static List<ItemStack> blockDrops(ResourceLocation block, BlockState state) {
        List<ItemStack> drops = new ArrayList<>();
        String file = "data/" + block.m_135827_() + "/loot_tables/blocks/" + block.m_135815_() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return drops;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!table.has("pools")) return drops;
            // Ignores rolls, functions such as set_count and conditions on entries, and skips
            // entries of other types, so each stack has a count of one; vanilla rolls and applies
            // them.
            for (JsonElement pool : table.getAsJsonArray("pools"))
                if (matches(pool.getAsJsonObject(), state)) for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                        drops.add(new ItemStack(BuiltInRegistries.f_257033_.m_7745_(new ResourceLocation(entry.getAsJsonObject().get("name").getAsString()))));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return drops;
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static boolean matches(JsonObject pool, BlockState state) {
        if (!pool.has("conditions")) return true;
        for (JsonElement element : pool.getAsJsonArray("conditions")) {
            JsonObject condition = element.getAsJsonObject();
            // Any other condition, such as survives_explosion, throws here; vanilla tests it.
            if (!condition.get("condition").getAsString().equals("minecraft:block_state_property"))
                throw new IllegalArgumentException("Unsupported loot condition " + condition.get("condition"));
            for (Map.Entry<String, JsonElement> wanted : condition.getAsJsonObject("properties").entrySet())
                if (state.getValues().entrySet().stream().noneMatch(v -> v.getKey().m_61708_().equals(wanted.getKey())
                        && ((Property) v.getKey()).m_6940_(v.getValue()).equals(wanted.getValue().getAsString()))) return false;
        }
        return true;
    }

    private LootTable() {}
}
