/*
 * A block shaped like a table that turns to face the player who places it, lets light pass
 * through, and opens a menu when used. When its loot table yields nothing, it drops one item of
 * itself. The static damage method moves a state down the stages enchanter, chipped, damaged and
 * broken, and keeps the facing at each step. The broken stage refuses to open its menu, and the
 * other stages open it on the server.
 */
package net.dorravio.improved_damage.blocks;

import java.util.Collections;
import java.util.List;

import dev.architectury.registry.menu.MenuRegistry;

import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.HorizontalDirectionalBlock;
import net.minecraft.world.level.block.Mirror;
import net.minecraft.world.level.block.Rotation;
import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.StateDefinition;
import net.minecraft.world.level.block.state.properties.DirectionProperty;
import net.minecraft.world.level.material.MapColor;
import net.minecraft.world.level.storage.loot.LootParams;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

import org.jetbrains.annotations.Nullable;

public class EnchanterBlock extends Block {

    public static final DirectionProperty FACING = HorizontalDirectionalBlock.f_54117_;

    /**
     * Box coordinates are in sixteenths of a block, so each leg is a 3 by 3 post, 13 high, set 1
     * in from two edges.
     */
    private static final VoxelShape LEG_1 = m_49796_(1.0, 0.0, 1.0, 4.0, 13.0, 4.0);
    private static final VoxelShape LEG_2 = m_49796_(1.0, 0.0, 12.0, 4.0, 13.0, 15.0);
    private static final VoxelShape LEG_3 = m_49796_(12.0, 0.0, 1.0, 15.0, 13.0, 4.0);
    private static final VoxelShape LEG_4 = m_49796_(12.0, 0.0, 12.0, 15.0, 13.0, 15.0);
    private static final VoxelShape LEGS = Shapes.m_83124_(LEG_1, LEG_2, LEG_3, LEG_4);
    /**
     * The full-width top slab runs from height 13 to 16 and rests on the leg tops, so the union in
     * SHAPE has no gap.
     */
    private static final VoxelShape TABLE = m_49796_(0.0, 13.0, 0.0, 16.0, 16.0, 16.0);

    private static final VoxelShape SHAPE = Shapes.m_83110_(TABLE, LEGS);

    public EnchanterBlock() {
        super(
                BlockBehaviour.Properties.m_284310_().m_284180_(MapColor.f_283825_).m_60978_(0.3F)
                        .m_60918_(SoundType.f_56736_).m_60955_()
                        .m_60924_((state, reader, pos) -> false));
        // The default state faces north, and the placement method replaces this with a direction
        // based on the player.
        m_49959_(this.f_49792_.m_61090_().m_61124_(FACING, Direction.NORTH));
    }

    @Override
    public boolean m_7420_(BlockState state, BlockGetter reader, BlockPos pos) {
        // Skylight passes down through the block, and the light-blocking value below is 0, so the
        // block never darkens the space beneath it.
        return true;
    }

    @Override
    public int m_7753_(BlockState state, BlockGetter worldIn, BlockPos pos) {
        return 0;
    }

    @Override
    public VoxelShape m_5909_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        // The visual shape is empty, while the outline shape below is the full table shape.
        return Shapes.m_83040_();
    }

    @Override
    public VoxelShape m_5940_(BlockState state, BlockGetter world, BlockPos pos, CollisionContext context) {
        return SHAPE;
    }

    @Override
    protected void m_7926_(StateDefinition.Builder<Block, BlockState> builder) {
        builder.m_61104_(FACING);
    }

    @Override
    public BlockState m_5573_(BlockPlaceContext context) {
        // The block faces opposite the placer's horizontal look, so a player looking north gets a
        // south-facing front turned toward them.
        return this.m_49966_().m_61124_(FACING, context.m_8125_().m_122424_());
    }

    public BlockState m_6843_(BlockState state, Rotation rot) {
        // Only FACING changes, so a clockwise quarter turn maps north to east.
        return state.m_61124_(FACING, rot.m_55954_(state.m_61143_(FACING)));
    }

    public BlockState m_6943_(BlockState state, Mirror mirrorIn) {
        // The mirror becomes the rotation it applies to the current facing, and that rotation is
        // then applied to the whole state.
        return state.m_60717_(mirrorIn.m_54846_(state.m_61143_(FACING)));
    }

    @Override
    public List<ItemStack> m_49635_(BlockState state, LootParams.Builder builder) {
        List<ItemStack> dropsOriginal = super.m_49635_(state, builder);
        // Loot table drops win whenever there are any. Otherwise one item of this exact block
        // drops, so each damage stage drops itself.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }
        return Collections.singletonList(new ItemStack(this, 1));
    }

    // Returns the next, more damaged enchanter state, keeping the facing
    public static BlockState damage(BlockState state) {
        // Any state that is neither enchanter nor chipped, including damaged, broken and unrelated
        // blocks, maps to broken. The input must carry FACING, or reading it fails.
        if (state.m_60713_(ImprovedDamageModBlocks.ENCHANTER.get())) {
            return ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get().m_49966_()
                    .m_61124_(FACING, state.m_61143_(FACING));
        } else if (state.m_60713_(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get())) {
            return ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get().m_49966_()
                    .m_61124_(FACING, state.m_61143_(FACING));
        }
        return ImprovedDamageModBlocks.BROKEN_ENCHANTER.get().m_49966_()
                .m_61124_(FACING, state.m_61143_(FACING));
    }

    private static final Component CONTAINER_TITLE = Component.m_237115_(
            "container.improved_damage.enchant");

    @Override
    public InteractionResult m_6227_(BlockState state, Level world, BlockPos pos, Player player,
            InteractionHand hand, BlockHitResult hit) {
        // The broken stage opens no menu and fails the interaction.
        if (this == ImprovedDamageModBlocks.BROKEN_ENCHANTER.get())
            return InteractionResult.FAIL;
        // The client side only reports success. The server opens the menu, so the cast to
        // ServerPlayer happens only there.
        if (world.m_5776_()) {
            return InteractionResult.SUCCESS;
        } else {
            // The menu comes from the state's provider, which routes to the provider method below,
            // and no extra data is written to the buffer.
            MenuRegistry.openExtendedMenu((ServerPlayer) player, state.m_60750_(world, pos), buf -> {});
            return InteractionResult.CONSUME;
        }
    }

    @Nullable
    @Override
    public MenuProvider m_7246_(BlockState state, Level world, BlockPos pos) {
        // Each opening builds a fresh menu tied to this world and position through the level
        // access, titled with the translated container key.
        return new SimpleMenuProvider((syncId, playerInventory, player) -> {
            return new EnchanterMenu(syncId, playerInventory,
                    ContainerLevelAccess.m_39289_(world, pos));
        }, CONTAINER_TITLE);
    }

    public static void registerRenderLayer() {
    }
}
