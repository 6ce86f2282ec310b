// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.phys.BlockHitResult;

import org.jetbrains.annotations.Nullable;

public class AnvilBlock extends Block {
    public static final DirectionProperty f_48764_ = HorizontalDirectionalBlock.f_54117_;

    public AnvilBlock(Properties properties) { super(properties); }

    /**
     * With no placement override, a placed anvil takes the default facing in this stub, where
     * Minecraft turns it clockwise from the placer's horizontal facing.
     */
    @Override protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) { builder.m_61104_(f_48764_); }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return openMenu(state, level, pos, player);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        return new SimpleMenuProvider((id, inventory, player) -> new AnvilMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)), Component.m_237115_("container.repair"));
    }

    /** The next stage down a fall or a use wears the anvil to; none after the damaged anvil. */
    @Nullable
    public static BlockState m_48824_(BlockState state) {
        if (state.m_60713_(Blocks.f_50322_)) return Blocks.f_50323_.m_49966_().m_61124_(f_48764_, state.m_61143_(f_48764_));
        if (state.m_60713_(Blocks.f_50323_)) return Blocks.f_50324_.m_49966_().m_61124_(f_48764_, state.m_61143_(f_48764_));
        return null;
    }
}
