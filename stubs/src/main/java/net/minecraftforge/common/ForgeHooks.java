// Stand-in for Forge, which no registry serves: only what the mod and the host call.
package net.minecraftforge.common;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.AnvilUpdateEvent;
import net.neoforged.neoforge.common.CommonHooks;

public final class ForgeHooks {
    /** Posts the anvil event: false when a listener cancelled it or answered it. */
    public static boolean onAnvilChange(AnvilMenu menu, ItemStack left, ItemStack right, Container output, String name, int baseCost, Player player) {
        return CommonHooks.apply(MinecraftForge.EVENT_BUS.post(new AnvilUpdateEvent(left, right, name, baseCost, player)), menu, output);
    }
}
