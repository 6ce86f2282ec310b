/*
 * Puts each of the four enchanter block variants on RenderType.m_110466_ alone. It is called only
 * from the client setup listener, so it runs on the client.
 */
package net.dorravio.improved_damage.forge.client;

import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;

public class RenderLayersRegistry {
    /**
     * Sets the render layer of every enchanter block.
     */
    public static void registerRenderLayer() {
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.ENCHANTER.get(), r -> r == RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get(), r -> r == RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get(), r -> r == RenderType.m_110466_());
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.BROKEN_ENCHANTER.get(), r -> r == RenderType.m_110466_());
    }
}
