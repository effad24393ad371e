/* Stand-in for REI's widgets: the stand-in draws nothing, so a widget records its kind, place and contents. */
package me.shedaniel.rei.api.client.gui.widgets;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import me.shedaniel.math.Point;
import me.shedaniel.rei.api.common.entry.EntryStack;

public class Widget {
    protected final String kind;
    protected final Point at;

    Widget(String kind, Point at) { this.kind = kind; this.at = at; }

    @Override public String toString() { return kind + " " + at; }

    public static final class Slot extends Widget {
        private final List<EntryStack<?>> entries = new ArrayList<>();
        private String role = "";

        Slot(Point at) { super("slot", at); }

        public Slot entries(Collection<? extends EntryStack<?>> stacks) { entries.addAll(stacks); return this; }
        public Slot markInput() { role = "input"; return this; }
        public Slot markOutput() { role = "output"; return this; }

        @Override public String toString() { return role + " " + super.toString() + " " + entries; }
    }

    public static final class Label extends Widget {
        private final String text;

        Label(Point at, String text) { super("label", at); this.text = text; }

        /**
         * The arguments are ignored and each call just returns the same label, so alignment,
         * shadow and colours change nothing here; REI's label applies each of them.
         */
        public Label leftAligned() { return this; }
        public Label noShadow() { return this; }
        public Label color(int light, int dark) { return this; }

        @Override public String toString() { return super.toString() + " " + text; }
    }
}
