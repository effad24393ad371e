/* Stand-in for Minecraft 1.20.1's NonNullList: a fixed-size list with a default. */
package net.minecraft.core;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class NonNullList<E> extends AbstractList<E> {
    private final List<E> list;

    private NonNullList(List<E> list) { this.list = list; }

    /** withSize */
    public static <E> NonNullList<E> m_122780_(int size, E fill) { return new NonNullList<>(new ArrayList<>(Collections.nCopies(size, fill))); }
    @Override public E get(int i) { return list.get(i); }
    /**
     * Accepts null here, unlike Minecraft's NonNullList, which rejects null elements.
     */
    @Override public E set(int i, E e) { return list.set(i, e); }
    @Override public int size() { return list.size(); }
}
