// Stand-in for Forge, which no registry serves: only what the mod and the host call.
package net.minecraftforge.event;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

/** Forge's anvil event; its members are those of NeoForge's, with an int cost. */
public class AnvilUpdateEvent extends net.neoforged.neoforge.event.AnvilUpdateEvent {
    public AnvilUpdateEvent(ItemStack left, ItemStack right, String name, int cost, Player player) { super(left, right, name, cost, player); }

    public void setCost(int cost) { super.setCost(cost); }
}
