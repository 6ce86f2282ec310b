// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block.state;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

/** A block with the values of its properties. */
public final class BlockState {
    private final Block block;
    private final Map<DirectionProperty, Object> values;

    BlockState(Block block, Map<DirectionProperty, Object> values) { this.block = block; this.values = values; }

    public Block m_60734_() { return block; }
    public boolean m_60713_(Block other) { return block == other; }
    public boolean m_204336_(TagKey<Block> tag) { return BuiltInRegistries.BLOCK.isIn(block, tag); }
    /**
     * Only this one block counts as air here, whereas the game also treats cave air and void air
     * as air.
     */
    public boolean isAir() { return block == Blocks.f_50016_; }
    public boolean m_61138_(DirectionProperty property) { return values.containsKey(property); }

    public Direction m_61143_(DirectionProperty property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("No property " + property.name() + " on " + block);
        return (Direction) values.get(property);
    }

    /**
     * Any direction is accepted, even one outside the property's values, where the game throws,
     * and each call builds a new state instead of returning a shared one, so compare with equals.
     */
    public BlockState m_61124_(DirectionProperty property, Direction value) {
        m_61143_(property);
        Map<DirectionProperty, Object> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public BlockState m_60717_(Rotation rotation) { return block.m_6843_(this, rotation); }
    public MenuProvider m_60750_(Level level, BlockPos pos) { return block.m_7246_(this, level, pos); }
    public InteractionResult m_60664_(Level level, Player player, InteractionHand hand, BlockHitResult hit) { return block.m_6227_(this, level, hit.m_82425_(), player, hand, hit); }
    @Override public boolean equals(Object o) { return o instanceof BlockState s && s.block == block && s.values.equals(values); }
    @Override public int hashCode() { return block.hashCode() * 31 + values.hashCode(); }
    @Override public String toString() { return BuiltInRegistries.BLOCK.m_7981_(block) + values.values().toString(); }
}
