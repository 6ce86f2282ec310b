// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block.state;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public abstract class BlockBehaviour {
    protected final Properties properties;

    protected BlockBehaviour(Properties properties) { this.properties = properties; }

    /**
     * Fixed false here, where the game derives it from the block's shape and fluid state.
     */
    public boolean m_7420_(BlockState state, BlockGetter level, BlockPos pos) { return false; }
    /**
     * Always 15 here, where the game gives 15 only for solid-rendering blocks.
     */
    public int m_7753_(BlockState state, BlockGetter level, BlockPos pos) { return 15; }
    /**
     * Collision always equals the outline shape here, where the game gives an empty shape to
     * blocks without collision.
     */
    public VoxelShape m_5909_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return m_5940_(state, level, pos, context); }
    public VoxelShape m_5940_(BlockState state, BlockGetter level, BlockPos pos, CollisionContext context) { return Shapes.m_83124_(new VoxelShape(List.of(new double[] { 0, 0, 0, 1, 1, 1 }))); }
    public BlockState m_6843_(BlockState state, Rotation rotation) { return state; }
    public BlockState m_6943_(BlockState state, Mirror mirror) { return state; }
    /** The stand-in has no loot tables, so a block's own loot is empty. */
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) { return List.of(); }
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) { return InteractionResult.PASS; }
    @Nullable public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) { return null; }

    /** A block with a menu opens it on the server when used. */
    protected static InteractionResult openMenu(BlockState state, Level level, BlockPos pos, Player player) {
        if (level.m_5776_()) return InteractionResult.SUCCESS;
        player.m_5893_(state.m_60750_(level, pos));
        return InteractionResult.CONSUME;
    }

    public static class Properties {
        float strength;
        @Nullable MapColor mapColor;
        @Nullable SoundType sound;
        boolean occludes = true;
        /**
         * Every block conducts redstone by default here, whereas the game's default asks whether
         * its collision shape is a full block.
         */
        StatePredicate redstoneConductor = (state, level, pos) -> true;

        public static Properties m_284310_() { return new Properties(); }
        public Properties m_284180_(MapColor color) { mapColor = color; return this; }
        /**
         * Only destroy time is kept, where the game's one-value strength also sets explosion
         * resistance.
         */
        public Properties m_60978_(float strength) { this.strength = strength; return this; }
        public Properties m_60918_(SoundType sound) { this.sound = sound; return this; }
        public Properties m_60955_() { occludes = false; return this; }
        public Properties m_60924_(StatePredicate predicate) { redstoneConductor = predicate; return this; }
    }

    public interface StatePredicate {
        boolean test(BlockState state, BlockGetter level, BlockPos pos);
    }
}
