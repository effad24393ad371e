/* Stand-in for REI's DefaultInformationDisplay: an information page for an entry, with a title and lines. */
package me.shedaniel.rei.plugin.common.displays;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializer;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public final class DefaultInformationDisplay implements Display {
    private static final CategoryIdentifier<DefaultInformationDisplay> INFO = CategoryIdentifier.of("rei", "information");

    private final EntryIngredient entry;
    public final Component name;
    public final List<Component> lines = new ArrayList<>();

    private DefaultInformationDisplay(EntryIngredient entry, Component name) { this.entry = entry; this.name = name; }

    public static DefaultInformationDisplay createFromEntry(EntryStack<?> entry, Component name) {
        return new DefaultInformationDisplay(EntryIngredient.of(List.of(entry)), name);
    }

    public DefaultInformationDisplay lines(Collection<Component> added) { lines.addAll(added); return this; }

    public List<EntryIngredient> getInputEntries() { return List.of(entry); }
    public List<EntryIngredient> getOutputEntries() { return List.of(entry); }
    public CategoryIdentifier<?> getCategoryIdentifier() { return INFO; }
    public Optional<Identifier> getDisplayLocation() { return Optional.empty(); }
    public DisplaySerializer<?> getSerializer() { return null; }
}
