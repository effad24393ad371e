/*
 * Places the rows built by the Alcocraft tooltips into Jade's tooltip. When an Italian Delight
 * wine keg element is present, it removes that element and adds its own title, the rows and,
 * unless disabled in config, an Alcocraft mod name line. Otherwise it inserts the rows just above
 * the mod name line, or at the end when no mod name line is shown.
 */
package net.cymefen.alcocraft.fabric.jade;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

import snownee.jade.api.BlockAccessor;
import snownee.jade.api.ITooltip;
import snownee.jade.api.JadeIds;
import snownee.jade.api.config.IPluginConfig;
import snownee.jade.api.theme.IThemeHelper;

/**
 * Adds Alcocraft's shared container rows to a Jade tooltip, replacing
 * Italian Delight's wine keg rows when they are present.
 */
final class ContainerJadeTooltip {
    static final int PRIORITY = 12001;

    static final Identifier WINE_KEG = Identifier.fromNamespaceAndPath("italian_delight", "wine_keg");

    static final Identifier WINE_BARREL = Identifier.fromNamespaceAndPath("italian_delight", "aging_barrel_wine");

    private ContainerJadeTooltip() {
    }

    static void append(ITooltip tooltip, BlockAccessor accessor, IPluginConfig config, List<Component> lines) {
        if (!tooltip.get(WINE_KEG).isEmpty()) {
            tooltip.remove(WINE_KEG);
            // The title is tagged as the core object name, so it takes that element's place in the
            // tooltip.
            tooltip.add(IThemeHelper.get().title(accessor.getBlock().getName()), JadeIds.CORE_OBJECT_NAME);
            for (Component line : lines) {
                tooltip.add(line);
            }
            // Compares the enum's name with "OFF", so the Alcocraft mod name line is added for any
            // other setting.
            Enum<?> mod = config.getEnum(JadeIds.CORE_MOD_NAME);
            if (!mod.name().equals("OFF")) {
                tooltip.add(Component.literal("Alcocraft").withStyle(ChatFormatting.BLUE, ChatFormatting.ITALIC), JadeIds.CORE_MOD_NAME);
            }
            return;
        }

        // Insert the rows above the mod name line, if one is shown.
        int index = tooltip.size();
        if (!tooltip.get(JadeIds.CORE_MOD_NAME).isEmpty()) {
            // Example: a tooltip of 3 lines ending in the mod name gives index 2, so the rows go
            // in at 2, 3, 4… in order and the mod name stays last.
            --index;
        }
        for (Component line : lines) {
            tooltip.add(index++, line);
        }
    }
}
