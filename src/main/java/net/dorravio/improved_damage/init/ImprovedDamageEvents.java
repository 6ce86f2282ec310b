/*
 * Registers the Architectury handlers for server start, block breaking and right-clicking blocks.
 * Right-clicking an anvil or enchanter with the matching item moves it one stage up its repair
 * chain while keeping its facing. A broken anvil clicked with anything else is refused. Breaking a
 * block with a broken tool can be vetoed by config. Each call to load adds another set of
 * listeners, so it should run once.
 */
package net.dorravio.improved_damage.init;

import dev.architectury.event.EventResult;
import dev.architectury.event.events.common.BlockEvent;
import dev.architectury.event.events.common.InteractionEvent;
import dev.architectury.event.events.common.LifecycleEvent;

import net.dorravio.improved_damage.ImprovedDamage;
import net.dorravio.improved_damage.SelfTest;
import net.dorravio.improved_damage.blocks.EnchanterBlock;
import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.configuration.RepairAmounts;
import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

public class ImprovedDamageEvents {
    public static void load() {
        onBlockBroken();
        onRightClick();
        onServerStarted();
    }

    /**
     * reportUnknown logs each unregistered repair_amounts entry once per config load. The
     * self-test runs only when SelfTest.ENABLED is set.
     */
    public static void onServerStarted() {
        LifecycleEvent.SERVER_STARTED.register(server -> {
            RepairAmounts.reportUnknown();
            if (SelfTest.ENABLED) {
                SelfTest.run(server);
            }
        });
    }

    public static void onBlockBroken() {
        // The main-hand stack is checked. When BROKEN_TOOLS_BREAK_BLOCKS is true, both paths pass,
        // so the setting only matters for a broken tool on a block it suits.
        BlockEvent.BREAK.register((level, pos, state, player, exp) -> {
            ItemStack stack = player.m_21205_();
            // Only a broken tool that is the right tool for the block is affected. interruptFalse
            // stops the break when the config forbids it.
            if (ImprovedDamage.isBroken(stack) && stack.m_41735_(state)) {
                if (ImprovedDamageConfiguration.BROKEN_TOOLS_BREAK_BLOCKS) {
                    return EventResult.pass();
                } else {
                    return EventResult.interruptFalse();
                }
            }
            return EventResult.pass();
        });
    }

    public static void onRightClick() {
        // Only anvil and enchanter blocks are handled; every other block passes through untouched.
        InteractionEvent.RIGHT_CLICK_BLOCK.register((player, hand, pos, direction) -> {
            Level level = player.m_9236_();
            BlockState state = level.m_8055_(pos);
            Block block = state.m_60734_();

            if (block instanceof AnvilBlock || block instanceof EnchanterBlock) {
                ItemStack stack = player.m_21120_(hand);
                // The f_41913_ branch also catches enchanters, but repairedAnvil returns null for
                // them, so the click passes on. If ANVIL_REPAIR is off, the same click on a broken
                // anvil drops to the last branch and is refused.
                if (stack.m_150930_(Items.f_41913_) && ImprovedDamageConfiguration.ANVIL_REPAIR) {
                    BlockState repaired = repairedAnvil(state);
                    if (repaired == null) return EventResult.pass();
                    return applyRepair(player, hand, level, pos, repaired, SoundEvents.f_11671_);
                } else if (stack.m_150930_(Items.f_150998_) && block instanceof EnchanterBlock) {
                    BlockState repaired = repairedEnchanter(state);
                    if (repaired == null) return EventResult.pass();
                    return applyRepair(player, hand, level, pos, repaired, SoundEvents.f_144048_);
                }else if(state.m_60713_(ImprovedDamageModBlocks.BROKEN_ANVIL.get())){
                    return EventResult.interruptFalse();
                }
            }
            return EventResult.pass();
        });
    }

    /**
     * One step up the chain: f_50323_ becomes f_50322_, f_50324_ becomes f_50323_, and
     * BROKEN_ANVIL becomes f_50324_. f_50322_ itself, or a state without f_48764_, gives null,
     * which the caller turns into a pass.
     */
    private static BlockState repairedAnvil(BlockState state) {
        if (!state.m_61138_(AnvilBlock.f_48764_)) return null;
        if (state.m_60713_(Blocks.f_50323_))
            return withFacing(Blocks.f_50322_, state);
        if (state.m_60713_(Blocks.f_50324_))
            return withFacing(Blocks.f_50323_, state);
        if (state.m_60713_(ImprovedDamageModBlocks.BROKEN_ANVIL.get()))
            return withFacing(Blocks.f_50324_, state);
        return null;
    }

    /**
     * Same ladder for enchanters, ending at ENCHANTER. That block returns null, so a whole
     * enchanter takes no more material.
     */
    private static BlockState repairedEnchanter(BlockState state) {
        if (!state.m_61138_(AnvilBlock.f_48764_)) return null;
        if (state.m_60713_(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get()))
            return withFacing(ImprovedDamageModBlocks.ENCHANTER.get(), state);
        if (state.m_60713_(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get()))
            return withFacing(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get(), state);
        if (state.m_60713_(ImprovedDamageModBlocks.BROKEN_ENCHANTER.get()))
            return withFacing(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get(), state);
        return null;
    }

    /**
     * Starts from the target block's default state and copies only f_48764_, so any other property
     * of the old state is dropped.
     */
    private static BlockState withFacing(Block block, BlockState source) {
        return block.m_49966_().m_61124_(AnvilBlock.f_48764_, source.m_61143_(AnvilBlock.f_48764_));
    }

    /**
     * Both sides return interruptTrue, so the click is consumed and the block's own use does not
     * follow. Where m_5776_ is true, the sound only plays locally and the block is left alone. The
     * other side plays the sound, swaps the block with flag 2, and takes one item from the hand
     * unless f_35937_ is set.
     */
    private static EventResult applyRepair(Player player, InteractionHand hand, Level level, BlockPos pos, BlockState repaired, SoundEvent sound) {
        if (level.m_5776_()) {
            level.m_7785_(pos.m_123341_(), pos.m_123342_(), pos.m_123343_(), sound, SoundSource.BLOCKS, 1.0f, 1.0f, false);
            return EventResult.interruptTrue();
        }
        level.m_5594_(player, pos, sound, SoundSource.BLOCKS, 1.0f, 1.0f);
        level.m_7731_(pos, repaired, 2);
        if (!player.m_150110_().f_35937_)
            player.m_21120_(hand).m_41774_(1);
        return EventResult.interruptTrue();
    }

}
