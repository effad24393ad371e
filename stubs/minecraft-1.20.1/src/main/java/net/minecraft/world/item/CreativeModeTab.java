/* Stand-in for Minecraft 1.20.1's CreativeModeTab: a title, an icon and the items it lists. */
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final Component title;
    /**
     * Called on each getIconItem; Minecraft calls it once and caches the stack.
     */
    private final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator generator;

    protected CreativeModeTab(Component title, Supplier<ItemStack> icon, DisplayItemsGenerator generator) {
        this.title = title; this.icon = icon; this.generator = generator;
    }

    /** getDisplayName */
    public Component m_40786_() { return title; }
    /** getIconItem */
    public ItemStack m_40787_() { return icon.get(); }

    /** getDisplayItems */
    public List<ItemStack> m_261235_() {
        List<ItemStack> items = new ArrayList<>();
        // Rebuilt on every call, keeping duplicates; Minecraft fills its list when tab contents
        // are built and throws on a stack added twice.
        generator.m_257865_(new ItemDisplayParameters(), item -> items.add(new ItemStack(item)));
        return items;
    }

    /** The builder, as Forge opens it to mods. */
    public static Builder builder() { return new Builder(); }

    public static final class ItemDisplayParameters {}

    public interface Output {
        /** accept */
        void m_246326_(ItemLike item);
    }

    public interface DisplayItemsGenerator {
        /** accept */
        void m_257865_(ItemDisplayParameters params, Output output);
    }

    public static class Builder {
        private Component title = Component.m_237113_("");
        private Supplier<ItemStack> icon = () -> ItemStack.f_41583_;
        private DisplayItemsGenerator generator = (p, o) -> {};

        /** title */
        public Builder m_257941_(Component title) { this.title = title; return this; }
        /** icon */
        public Builder m_257737_(Supplier<ItemStack> icon) { this.icon = icon; return this; }
        /** displayItems */
        public Builder m_257501_(DisplayItemsGenerator generator) { this.generator = generator; return this; }
        /** build */
        public CreativeModeTab m_257652_() { return new CreativeModeTab(title, icon, generator); }
    }
}
