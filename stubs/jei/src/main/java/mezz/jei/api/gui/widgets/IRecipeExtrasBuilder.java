/* Stand-in for JEI's IRecipeExtrasBuilder: records the scroll boxes of text a category adds to a recipe. */
package mezz.jei.api.gui.widgets;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.FormattedText;

/**
 * JEI's builder offers many widgets; this stub only records scroll boxes and their text, drawing
 * nothing.
 */
public final class IRecipeExtrasBuilder {
    public static final class ScrollBox {
        public final int width, height, x, y;
        public final List<FormattedText> contents = new ArrayList<>();

        ScrollBox(int width, int height, int x, int y) { this.width = width; this.height = height; this.x = x; this.y = y; }

        public ScrollBox setContents(List<FormattedText> lines) { contents.clear(); contents.addAll(lines); return this; }
    }

    public final List<ScrollBox> scrollBoxes = new ArrayList<>();

    public ScrollBox addScrollBoxWidget(int width, int height, int x, int y) {
        ScrollBox box = new ScrollBox(width, height, x, y);
        scrollBoxes.add(box);
        return box;
    }
}
