package net.dorravio.improved_damage.mixin;

import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(AnvilBlock.class)
public abstract class MixinAnvilBlock {

    // A damaged anvil turns into the broken anvil instead of being destroyed
    @Overwrite
    public static BlockState m_48824_(BlockState state) {
        // Each step keeps the f_48764_ value: f_50322_ becomes f_50323_, which becomes
        // f_50324_.
        if (state.m_60713_(Blocks.f_50322_)) return Blocks.f_50323_.m_49966_().m_61124_(AnvilBlock.f_48764_, state.m_61143_(AnvilBlock.f_48764_));
        if (state.m_60713_(Blocks.f_50323_)) return Blocks.f_50324_.m_49966_().m_61124_(AnvilBlock.f_48764_, state.m_61143_(AnvilBlock.f_48764_));
        // Every other state, f_50324_ included, falls through to BROKEN_ANVIL, so this never
        // returns null.
        return ImprovedDamageModBlocks.BROKEN_ANVIL.get().m_49966_().m_61124_(AnvilBlock.f_48764_, state.m_61143_(AnvilBlock.f_48764_));
    }
}
