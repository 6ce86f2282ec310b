// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item;

import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.context.BlockPlaceContext;
import net.minecraft.world.level.block.Block;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        BY_BLOCK.put(block, this);
    }

    /** Places the block as its placement state gives it and uses the item, unless in creative. */
    public InteractionResult place(BlockPlaceContext context) {
        context.level().m_7731_(context.m_8083_(), block.m_5573_(context), 11);
        if (!context.player().m_150110_().f_35937_) context.stack().m_41774_(1);
        return InteractionResult.SUCCESS;
    }
}
