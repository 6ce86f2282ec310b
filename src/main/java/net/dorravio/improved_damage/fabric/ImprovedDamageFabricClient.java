/*
 * Fabric client entry point: runs shared client setup, then assigns render layers to the enchanter
 * blocks.
 */
package net.dorravio.improved_damage.fabric;

import net.dorravio.improved_damage.ImprovedDamageClient;
import net.dorravio.improved_damage.fabric.client.RenderLayersRegistry;
import net.fabricmc.api.ClientModInitializer;

public class ImprovedDamageFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        ImprovedDamageClient.clientInit();
        // Runs after clientInit, using the blocks set up earlier.
        RenderLayersRegistry.registerRenderLayer();
    }
}
