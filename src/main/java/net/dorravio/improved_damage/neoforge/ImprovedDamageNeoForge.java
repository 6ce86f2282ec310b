package net.dorravio.improved_damage.neoforge;

import net.dorravio.improved_damage.ImprovedDamage;
import net.dorravio.improved_damage.SelfTest;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.common.CommonHooks;

// NeoForge entrypoint for ImprovedDamage.

@Mod("improved_damage")
public class ImprovedDamageNeoForge {
    public ImprovedDamageNeoForge(IEventBus modEventBus) {
        // The anvil hook reports true when NeoForge's anvil event was not cancelled.
        ImprovedDamage.ANVIL_EVENT = (anvilMenu, left, right, output, name, player) -> {
            // The output is cleared first, as on Forge, so a refused event leaves no old result.
            output.m_6836_(0, ItemStack.f_41583_);
            return !CommonHooks.onAnvilChange(anvilMenu, left, right, output, name, 0L, player);
        };

        // Self-test hook — registers an AnvilUpdateEvent listener on the NeoForge event bus.
        if (SelfTest.ENABLED) {
            // This is registered before init(), so otherModListening is already true when init()
            // runs.
            SelfTestOtherMod.register();
        }

        // init() runs last, after ANVIL_EVENT is assigned and any self-test listener is attached.
        ImprovedDamage.init();
    }
}
