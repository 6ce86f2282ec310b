// Stand-in for Fabric Loader and Fabric API, which no registry serves: only what the mod and the host call.
package net.fabricmc.fabric.api.blockrenderlayer.v1;

import net.minecraft.class_1921;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.world.level.block.Block;

public final class BlockRenderLayerMap {
    public static final BlockRenderLayerMap INSTANCE = new BlockRenderLayerMap();

    public void putBlock(Block block, class_1921 layer) { ItemBlockRenderTypes.setRenderLayer(block, layer.type); }
}
