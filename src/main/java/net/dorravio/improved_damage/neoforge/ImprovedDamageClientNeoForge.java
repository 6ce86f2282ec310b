/*
 * Sets up the client side of the mod. The constructor attaches a config screen factory to the mod
 * container. The client setup event then runs the shared client initialization and sets render
 * layers for the enchanter blocks.
 */
package net.dorravio.improved_damage.neoforge;

import net.dorravio.improved_damage.ImprovedDamageClient;
import net.dorravio.improved_damage.client.ImprovedDamageConfigScreen;
import net.dorravio.improved_damage.neoforge.client.RenderLayersRegistry;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

// NeoForge client-side bootstrap.

@Mod(value = "improved_damage", dist = Dist.CLIENT)
@EventBusSubscriber(modid = "improved_damage", value = Dist.CLIENT)
public class ImprovedDamageClientNeoForge {
    public ImprovedDamageClientNeoForge(ModContainer container) {
        // The factory ignores its mod container argument and builds the config screen with the
        // screen that opened it as parent.
        container.registerExtensionPoint(IConfigScreenFactory.class, (modContainer, parent) -> new ImprovedDamageConfigScreen(parent));
    }

    /**
     * Static, so the class-level EventBusSubscriber can register it.
     */
    @SubscribeEvent
    public static void clientSetup(FMLClientSetupEvent event) {
        ImprovedDamageClient.clientInit();
        RenderLayersRegistry.registerRenderLayer();
    }
}
