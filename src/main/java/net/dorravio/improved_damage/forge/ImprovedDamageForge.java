/*
 * Forge entry point for the mod. It hooks the mod event bus into Architectury, runs the client
 * setup work, and supplies the anvil callback that lets Forge's anvil event act on results. It
 * registers the self-test listener when that is enabled, then runs the shared init.
 */
package net.dorravio.improved_damage.forge;

import dev.architectury.platform.forge.EventBuses;

import net.dorravio.improved_damage.ImprovedDamage;
import net.dorravio.improved_damage.ImprovedDamageClient;
import net.dorravio.improved_damage.SelfTest;
import net.dorravio.improved_damage.forge.client.RenderLayersRegistry;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

@Mod("improved_damage")
public class ImprovedDamageForge {
    public ImprovedDamageForge() {
        // Done first so that Architectury registries and events declared under the improved_damage
        // id can attach to this mod's bus.
        EventBuses.registerModEventBus("improved_damage", FMLJavaModLoadingContext.get().getModEventBus());
        // Client setup is posted on the client alone.
        FMLJavaModLoadingContext.get().getModEventBus().addListener((FMLClientSetupEvent event) -> {
            ImprovedDamageClient.clientInit();
            RenderLayersRegistry.registerRenderLayer();
        });

        // Slot 0 of outputSlot is set to f_41583_ before Forge is asked. baseCost adds the right
        // stack's m_41610_ only when its m_41619_ is false. The lambda returns the negation of
        // ForgeHooks.onAnvilChange, so true means a Forge listener canceled the change or supplied
        // its own output.
        ImprovedDamage.ANVIL_EVENT = (menu, leftItem, rightItem, outputSlot, itemName, playerEntity) -> {
            outputSlot.m_6836_(0, ItemStack.f_41583_);

            int baseCost = leftItem.m_41610_() + (rightItem.m_41619_() ? 0 : rightItem.m_41610_());

            return !ForgeHooks.onAnvilChange(menu, leftItem, rightItem, outputSlot, itemName, baseCost, playerEntity);
        };

        // Placed before ImprovedDamage.init so that SelfTest.otherModListening is already true
        // when the shared code starts.
        if (SelfTest.ENABLED) {
            SelfTestOtherMod.register();
        }

        ImprovedDamage.init();
    }
}
