/* Stand-in for REI's Widgets factory. */
package me.shedaniel.rei.api.client.gui.widgets;

import me.shedaniel.math.Point;
import me.shedaniel.math.Rectangle;
import net.minecraft.network.chat.Component;

public final class Widgets {
    private Widgets() {}

    public static Widget createRecipeBase(Rectangle bounds) { return new Widget("base " + bounds.width + "x" + bounds.height, new Point(bounds.x, bounds.y)); }
    public static Widget createArrow(Point at) { return new Widget("arrow", at); }
    public static Widget.Slot createSlot(Point at) { return new Widget.Slot(at); }
    /**
     * Keeps only the text's plain string, unlike REI, whose label keeps the styled component.
     */
    public static Widget.Label createLabel(Point at, Component text) { return new Widget.Label(at, text.getString()); }
}
