/*
 * Maps all four enchanter block states to the render layer from class_1921.method_23583 in
 * Fabric's BlockRenderLayerMap, so each is drawn with that layer.
 */
package net.dorravio.improved_damage.fabric.client;

import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.fabricmc.fabric.api.blockrenderlayer.v1.BlockRenderLayerMap;
import net.minecraft.class_1921;

public class RenderLayersRegistry {
    public static void registerRenderLayer() {
        // get() resolves each registered block, so this must run after block registration.
        BlockRenderLayerMap.INSTANCE.putBlock(ImprovedDamageModBlocks.ENCHANTER.get(), class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get(),class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get(),class_1921.method_23583());
        BlockRenderLayerMap.INSTANCE.putBlock(ImprovedDamageModBlocks.BROKEN_ENCHANTER.get(),class_1921.method_23583());
    }

}
