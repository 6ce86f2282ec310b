// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.event.events.common;

import dev.architectury.event.Event;
import dev.architectury.event.EventResult;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public interface BlockEvent {
    Event<Break> BREAK = new Event<>(Break.class);

    interface Break {
        EventResult breakBlock(Level level, BlockPos pos, BlockState state, Player player, @Nullable Object xp);
    }
}
