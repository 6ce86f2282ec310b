// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class Slot {
    public final Container container;
    private final int index;

    public Slot(Container container, int index) { this.container = container; this.index = index; }

    public ItemStack m_7993_() { return container.m_8020_(index); }
    public void m_5852_(ItemStack stack) { container.m_6836_(index, stack); }
    public boolean m_8010_(Player player) { return true; }
    /**
     * Does nothing in this stub, unlike Minecraft's Slot, which marks its container changed when
     * an item is taken.
     */
    public void m_142406_(Player player, ItemStack stack) {}

    public ItemStack m_150647_(int count, int decrement, Player player) {
        if (m_7993_().m_41619_() || !m_8010_(player)) return ItemStack.f_41583_;
        ItemStack taken = container.m_7407_(index, Math.min(count, decrement));
        m_142406_(player, taken);
        return taken;
    }
}
