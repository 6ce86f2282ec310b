// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.level.block.Block;

public final class ItemBlockRenderTypes {
    private static final Map<Block, Predicate<RenderType>> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType type) { setRenderLayer(block, layer -> layer == type); }
    public static void setRenderLayer(Block block, Predicate<RenderType> layers) { LAYERS.put(block, layers); }
    public static boolean canRenderInLayer(Block block, RenderType type) { return LAYERS.getOrDefault(block, layer -> layer == RenderType.solid()).test(type); }
}
