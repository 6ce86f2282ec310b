// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block.state;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.properties.DirectionProperty;

public class StateDefinition<O, S> {
    private final O owner;
    private final List<DirectionProperty> properties;

    StateDefinition(O owner, List<DirectionProperty> properties) { this.owner = owner; this.properties = properties; }

    /** The state with each property at its first value. */
    @SuppressWarnings("unchecked")
    public S m_61090_() {
        Map<DirectionProperty, Object> values = new LinkedHashMap<>();
        for (DirectionProperty property : properties) values.put(property, property.values().get(0));
        return (S) new BlockState((Block) owner, values);
    }

    public static class Builder<O, S> {
        private final O owner;
        private final List<DirectionProperty> properties = new ArrayList<>();

        public Builder(O owner) { this.owner = owner; }
        /**
         * Duplicate or badly named properties are not rejected here, unlike the game's builder.
         */
        public Builder<O, S> m_61104_(DirectionProperty... properties) { this.properties.addAll(List.of(properties)); return this; }
        public StateDefinition<O, S> create() { return new StateDefinition<>(owner, properties); }
    }
}
