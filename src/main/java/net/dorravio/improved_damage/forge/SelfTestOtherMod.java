package net.dorravio.improved_damage.forge;

import net.dorravio.improved_damage.SelfTest;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.AnvilUpdateEvent;

/**
 * Stands in for another mod during the self-test, changing anvil results through Forge's AnvilUpdateEvent
 * the way such a mod would.
 */
final class SelfTestOtherMod {

    private SelfTestOtherMod() {
    }

    /**
     * Starts listening now, and tells the self-test this half of the behaviour is present.
     */
    static void register() {
        MinecraftForge.EVENT_BUS.addListener(SelfTestOtherMod::onAnvilUpdate);
        // Set after the listener is added, so the self-test never sees the flag without the
        // listener.
        SelfTest.otherModListening = true;
    }

    /**
     * Only reacts when the right item is Items.f_42417_. A left f_42434_ gets a copy with
     * m_41721_(0), uses one right item and costs 7. A left f_42431_ is refused. Any other left
     * item is left to the normal result.
     */
    private static void onAnvilUpdate(final AnvilUpdateEvent event) {
        if (!event.getRight().m_150930_(Items.f_42417_)) {
            return;
        }
        if (event.getLeft().m_150930_(Items.f_42434_)) {
            final ItemStack result = event.getLeft().m_41777_();
            result.m_41721_(0);
            event.setOutput(result);
            event.setMaterialCost(1);
            event.setCost(7);
        } else if (event.getLeft().m_150930_(Items.f_42431_)) {
            // This pairing is refused outright instead of getting a result.
            event.setCanceled(true);
        }
    }
}
