// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;

public interface InteractionEvent {
    Event<RightClickBlock> RIGHT_CLICK_BLOCK = new Event<>(RightClickBlock.class);

    interface RightClickBlock {
        EventResult click(Player player, InteractionHand hand, BlockPos pos, Direction face);
    }
}
