/* Stand-in for Minecraft 1.20.1's MutableComponent: resolves %s and %n$s arguments against the language file. */
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String literal;
    private final String key;
    private final Object[] args;
    private final String fallback;
    private final List<ChatFormatting> style = new ArrayList<>();
    private final List<Component> siblings = new ArrayList<>();

    MutableComponent(String literal, String key, Object[] args) { this(literal, key, args, null); }

    MutableComponent(String literal, String key, Object[] args, String fallback) {
        this.literal = literal;
        this.key = key;
        this.args = args;
        this.fallback = fallback;
    }

    public String getKey() { return key; }
    public Object[] getArgs() { return args; }
    public List<ChatFormatting> getStyle() { return style; }

    /** copy */
    public MutableComponent m_6881_() {
        MutableComponent copy = new MutableComponent(literal, key, args, fallback);
        copy.style.addAll(style);
        copy.siblings.addAll(siblings);
        return copy;
    }

    /** withStyle */
    public MutableComponent m_130940_(ChatFormatting format) { style.add(format); return this; }
    /** append */
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }

    public String getString() {
        StringBuilder out = new StringBuilder(literal != null ? literal : format(Language.getOrDefault(key, fallback != null ? fallback : key)));
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    private String format(String pattern) {
        StringBuilder out = new StringBuilder();
        int next = 0;
        for (int i = 0; i < pattern.length(); i++) {
            char c = pattern.charAt(i);
            // A lone or trailing % is kept as text here, whereas Minecraft's translation parser
            // rejects such a pattern and shows it unformatted.
            if (c != '%' || i + 1 >= pattern.length()) { out.append(c); continue; }
            char d = pattern.charAt(i + 1);
            if (d == '%') { out.append('%'); i++; }
            else if (d == 's') { out.append(arg(next++)); i++; }
            else if (Character.isDigit(d) && pattern.indexOf("$s", i) > i) {
                int end = pattern.indexOf("$s", i);
                out.append(arg(Integer.parseInt(pattern.substring(i + 1, end)) - 1));
                i = end + 1;
            } else out.append(c);
        }
        return out.toString();
    }

    private String arg(int index) {
        // Gives empty text for a missing argument, while Minecraft treats an out-of-range index as
        // a format error and shows the unformatted pattern.
        if (index >= args.length) return "";
        Object a = args[index];
        return a instanceof Component c ? c.getString() : String.valueOf(a);
    }

    @Override public String toString() { return getString(); }
}
