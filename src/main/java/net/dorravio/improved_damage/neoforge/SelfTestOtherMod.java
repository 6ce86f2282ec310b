package net.dorravio.improved_damage.neoforge;

import net.dorravio.improved_damage.SelfTest;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

// Self-test only: an AnvilUpdateEvent listener registered on the NeoForge event bus.
//   - Gold ingot onto GOLDEN_HOE: outputs a fully repaired copy with cost 7.
//   - Gold ingot onto GOLDEN_SHOVEL: cancels the event.
final class SelfTestOtherMod {
    private SelfTestOtherMod() {}

    static void register() {
        NeoForge.EVENT_BUS.addListener(SelfTestOtherMod::onAnvilUpdate);
        // The flag is set only after the listener has been added to the bus.
        SelfTest.otherModListening = true;
    }

    private static void onAnvilUpdate(AnvilUpdateEvent event) {
        // Any other right-hand item leaves the event untouched.
        if (!event.getRight().is(Items.GOLD_INGOT)) return;

        if (event.getLeft().is(Items.GOLDEN_HOE)) {
            ItemStack result = event.getLeft().copy();
            result.setDamageValue(0);
            event.setOutput(result);
            // This consumes one gold ingot from the right slot.
            event.setMaterialCost(1);
            event.setCost(7L);
        } else if (event.getLeft().is(Items.GOLDEN_SHOVEL)) {
            // Cancelling makes the ANVIL_EVENT hook report false for the shovel.
            event.setCanceled(true);
        }
    }
}
