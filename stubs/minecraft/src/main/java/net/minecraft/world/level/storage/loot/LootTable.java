/* Stand-in for Minecraft's loot tables: reads data/<ns>/loot_table/blocks/<path>.json and drops each item entry once. */
package net.minecraft.world.level.storage.loot;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public final class LootTable {
    public static List<ItemStack> blockDrops(Identifier block) {
        List<ItemStack> drops = new ArrayList<>();
        String file = "data/" + block.getNamespace() + "/loot_table/blocks/" + block.getPath() + ".json";
        try (InputStream in = LootTable.class.getClassLoader().getResourceAsStream(file)) {
            if (in == null) return drops;
            JsonObject table = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            if (!table.has("pools")) return drops;
            for (JsonElement pool : table.getAsJsonArray("pools"))
                for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries"))
                    if (entry.getAsJsonObject().get("type").getAsString().equals("minecraft:item"))
                        drops.add(new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(entry.getAsJsonObject().get("name").getAsString()))));
        } catch (java.io.IOException e) {
            throw new IllegalStateException("Cannot read " + file, e);
        }
        return drops;
    }

    private LootTable() {}
}
