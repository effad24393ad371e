/* Stand-in for Minecraft 1.20.1's StateDefinition: every combination of a block's property values, each one shared instance. */
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.Property;

public final class StateDefinition<O, S> {
    private final List<S> states;

    private StateDefinition(List<S> states) { this.states = states; }

    public List<S> m_61056_() { return states; }
    public S m_61090_() { return states.get(0); }

    public static class Builder<O, S> {
        private final O owner;
        private final List<Property<?>> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }

        /**
         * Adds properties without vanilla's checks, which reject a repeated name, a name outside
         * lower-case letters, digits and underscore, or fewer than two values.
         */
        public Builder<O, S> m_61104_(Property<?>... props) { properties.addAll(List.of(props)); return this; }

        @SuppressWarnings("unchecked")
        public StateDefinition<O, S> m_61101_() {
            List<Map<Property<?>, Comparable<?>>> combos = new ArrayList<>();
            combos.add(new LinkedHashMap<>());
            for (Property<?> p : properties) {
                List<Map<Property<?>, Comparable<?>>> next = new ArrayList<>();
                for (Map<Property<?>, Comparable<?>> c : combos)
                    for (Comparable<?> v : p.m_6908_()) { Map<Property<?>, Comparable<?>> m = new LinkedHashMap<>(c); m.put(p, v); next.add(m); }
                combos = next;
            }
            List<BlockState> states = new ArrayList<>();
            for (Map<Property<?>, Comparable<?>> c : combos) states.add(new BlockState((Block) owner, c));
            for (BlockState s : states) s.link(states);
            return new StateDefinition<>((List<S>) states);
        }
    }
}
