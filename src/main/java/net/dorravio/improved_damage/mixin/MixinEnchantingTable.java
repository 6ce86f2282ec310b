/*
 * Replaces the offset iterator that animateTick stores with one over a 48-offset ring declared
 * here. That ring is built the same way as the one the menu mixin counts.
 */
package net.dorravio.improved_damage.mixin;

import java.util.Iterator;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.EnchantmentTableBlock;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(EnchantmentTableBlock.class)
public abstract class MixinEnchantingTable {

    @Shadow
    public static boolean m_207909_(Level level, BlockPos tablePos, BlockPos offset) {
        return false;
    }

    // Swaps the bookshelf offset iterator used for the particle effect
    @ModifyVariable(method = "animateTick", at = @At("STORE"))
    private Iterator animateTick(Iterator value) {
        // Each store in animateTick gets a fresh iterator that starts at the first ring offset.
        return BOOKSHELF_OFFSETS.iterator();
    }

    /**
     * This is a separate copy of the menu mixin's ring, so both must be changed together to stay
     * in sync.
     */
    @Unique
    private static final List<BlockPos> BOOKSHELF_OFFSETS = BlockPos.m_121886_(-2, 0, -2, 2, 2, 2)
            .filter((blockPos) -> Math.abs(blockPos.m_123341_()) == 2 || Math.abs(blockPos.m_123343_()) == 2)
            .map(BlockPos::m_7949_)
            .toList();
}
