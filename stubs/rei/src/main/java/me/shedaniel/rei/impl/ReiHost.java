/*
 * Stand-in for REI's own runtime, the host part only: runs each client plugin's registration
 * (categories, then displays), keeps what was registered, and sets up a display's widgets
 * through its category as REI does when the display is shown.
 */
package me.shedaniel.rei.impl;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.shedaniel.math.Rectangle;
import me.shedaniel.rei.api.client.gui.widgets.Widget;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayCategory;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.display.DisplaySerializerRegistry;
import me.shedaniel.rei.api.common.entry.EntryStack;
import me.shedaniel.rei.plugin.common.displays.DefaultInformationDisplay;

public final class ReiHost implements CategoryRegistry, DisplayRegistry {
    public final Map<CategoryIdentifier<?>, DisplayCategory<?>> categories = new LinkedHashMap<>();
    public final Map<CategoryIdentifier<?>, List<EntryStack<?>>> workstations = new LinkedHashMap<>();
    public final List<Display> displays = new ArrayList<>();

    /**
     * Runs only these two phases, each over every plugin in list order; REI's runtime also has
     * further phases, such as entries and screens.
     */
    public ReiHost(List<REIClientPlugin> plugins) {
        plugins.forEach(p -> p.registerCategories(this));
        plugins.forEach(p -> p.registerDisplays(this));
    }

    public void add(DisplayCategory<?> category) {
        if (categories.putIfAbsent(category.getCategoryIdentifier(), category) != null)
            throw new IllegalArgumentException("Category registered twice: " + category.getCategoryIdentifier());
    }

    public void addWorkstations(CategoryIdentifier<?> category, EntryStack<?>... stations) {
        workstations.computeIfAbsent(category, c -> new ArrayList<>()).addAll(List.of(stations));
    }

    public void add(Display display) { displays.add(display); }

    public List<Display> displays(CategoryIdentifier<?> category) {
        return displays.stream().filter(d -> d.getCategoryIdentifier().equals(category)).toList();
    }

    public List<String> registered() {
        List<String> lines = new ArrayList<>();
        categories.forEach((id, category) -> lines.add("REI category " + id + " \"" + category.getTitle().getString() + "\", icon "
                + category.getIcon() + ", workstations " + workstations.getOrDefault(id, List.of()) + ", " + displays(id).size() + " displays"));
        for (Display display : displays)
            if (display instanceof DefaultInformationDisplay info)
                lines.add("REI information " + info.getInputEntries() + " \"" + info.name.getString() + "\": " + info.lines.stream().map(c -> c.getString()).toList());
        DisplaySerializerRegistry.getInstance().serializers.keySet().forEach(id -> lines.add("REI display serializer " + id));
        return lines;
    }

    /** Sets up the index-th display of a category at the origin, and lists its widgets. */
    @SuppressWarnings("unchecked")
    public <T extends Display> List<String> layout(CategoryIdentifier<?> id, int index) {
        DisplayCategory<T> category = (DisplayCategory<T>) categories.get(id);
        T display = (T) displays(id).get(index);
        List<String> lines = new ArrayList<>();
        display.getDisplayLocation().ifPresent(location -> lines.add("Display " + location));
        // The bounds always start at 0,0 here, while REI places each display's bounds at its
        // position on screen.
        for (Widget widget : category.setupDisplay(display, new Rectangle(0, 0, category.getDisplayWidth(display), category.getDisplayHeight())))
            lines.add(widget.toString());
        return lines;
    }
}
