/*
 * Puts four enchanter blocks in the translucent render layer. The client setup handler calls this.
 */
package net.dorravio.improved_damage.neoforge.client;

import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;

public class RenderLayersRegistry {
    public static void registerRenderLayer(){
        // Each get() resolves a registered block, so this must run after block registration, as
        // client setup does.
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.ENCHANTER.get(), RenderType.translucent());
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get(), RenderType.translucent());
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get(), RenderType.translucent());
        ItemBlockRenderTypes.setRenderLayer(ImprovedDamageModBlocks.BROKEN_ENCHANTER.get(), RenderType.translucent());
    }
}
