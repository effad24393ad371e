/* Stand-in for Jade's (1.20.1) ITooltip: the tooltip's lines, each with an optional tag that providers find and remove lines by. */
package snownee.jade.api;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;

public final class ITooltip {
    public record Line(Component text, ResourceLocation tag) {}

    private final List<Line> lines = new ArrayList<>();

    /**
     * This returns the lines' texts, while Jade's get returns the tooltip elements under the tag.
     */
    public List<Component> get(ResourceLocation tag) {
        return lines.stream().filter(line -> Objects.equals(line.tag(), tag)).map(Line::text).toList();
    }

    public void remove(ResourceLocation tag) { lines.removeIf(line -> Objects.equals(line.tag(), tag)); }
    public void add(Component text) { lines.add(new Line(text, null)); }
    public void add(Component text, ResourceLocation tag) { lines.add(new Line(text, tag)); }
    public void add(int index, Component text) { lines.add(index, new Line(text, null)); }
    public int size() { return lines.size(); }
    public List<Line> lines() { return lines; }
}
