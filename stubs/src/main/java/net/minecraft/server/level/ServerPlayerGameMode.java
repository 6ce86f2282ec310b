// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.server.level;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.InteractionEvent;

import net.minecraft.core.BlockPos;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/** A player's use of a block and breaking of one, with the events the loaders post on the way. */
public final class ServerPlayerGameMode {
    public static InteractionResult useItemOn(Player player, Level level, InteractionHand hand, BlockHitResult hit) {
        EventResult event = InteractionEvent.RIGHT_CLICK_BLOCK.invoker().click(player, hand, hit.m_82425_(), hit.direction());
        if (event.interruptsFurtherEvaluation()) return event.isFalse() ? InteractionResult.FAIL : InteractionResult.SUCCESS;
        // The game skips the block's own use while the player sneaks holding an item; this stub
        // asks the block first every time.
        InteractionResult used = level.m_8055_(hit.m_82425_()).m_60664_(level, player, hand, hit);
        ItemStack stack = player.m_21120_(hand);
        if (used != InteractionResult.PASS || !(stack.m_41720_() instanceof BlockItem item)) return used;
        return item.place(new BlockPlaceContext(level, player, hand, stack, hit));
    }

    public static boolean destroyBlock(Player player, Level level, BlockPos pos) {
        BlockState state = level.m_8055_(pos);
        if (BlockEvent.BREAK.invoker().breakBlock(level, pos, state, player, null).isFalse()) return false;
        // The game also checks the game mode and runs the block's break and drop logic; this only
        // calls m_7471_, with no drops.
        return level.m_7471_(pos, false);
    }
}
