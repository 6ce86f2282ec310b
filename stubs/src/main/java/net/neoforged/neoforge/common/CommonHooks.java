// Stand-in for NeoForge, which no registry serves: only what the mod and the host call (its event bus is the real net.neoforged:bus).
package net.neoforged.neoforge.common;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

public final class CommonHooks {
    /** Posts the anvil event: false when a listener cancelled it or answered it. */
    public static boolean onAnvilChange(AnvilMenu menu, ItemStack left, ItemStack right, Container output, String name, long baseCost, Player player) {
        return apply(NeoForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, name, baseCost, player)), menu, output);
    }

    /** A listener's output goes into the output slot with its cost and material cost. */
    public static boolean apply(AnvilUpdateEvent event, AnvilMenu menu, Container output) {
        if (event.isCanceled()) return false;
        if (event.getOutput().m_41619_()) return true;
        output.m_6836_(0, event.getOutput());
        menu.m_7511_(0, (int) event.getCost());
        menu.f_39000_ = event.getMaterialCost();
        return false;
    }
}
