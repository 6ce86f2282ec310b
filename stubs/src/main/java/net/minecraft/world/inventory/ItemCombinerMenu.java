// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.Nullable;

public abstract class ItemCombinerMenu extends AbstractContainerMenu {
    protected final ResultContainer f_39768_ = new ResultContainer();
    protected final Container f_39769_ = new SimpleContainer(2) {
        @Override public void m_6596_() { ItemCombinerMenu.this.m_6199_(this); }
    };
    protected final ContainerLevelAccess f_39770_;
    protected final Player f_39771_;

    public ItemCombinerMenu(@Nullable MenuType<?> type, int id, Inventory inventory, ContainerLevelAccess access) {
        super(type, id);
        this.f_39770_ = access;
        this.f_39771_ = inventory.f_35978_;
        // Only the two input slots and the result slot are added in this stub; Minecraft's menu
        // also adds the player's inventory and hotbar slots.
        m_38897_(new Slot(f_39769_, 0));
        m_38897_(new Slot(f_39769_, 1));
        m_38897_(new Slot(f_39768_, 0) {
            @Override public boolean m_8010_(Player player) { return ItemCombinerMenu.this.m_6560_(player, !m_7993_().m_41619_()); }
            @Override public void m_142406_(Player player, ItemStack stack) { ItemCombinerMenu.this.m_142365_(player, stack); }
        });
    }

    public abstract void m_6640_();
    protected abstract boolean m_6560_(Player player, boolean hasStack);
    protected abstract void m_142365_(Player player, ItemStack stack);

    @Override
    public void m_6199_(Container container) {
        super.m_6199_(container);
        if (container == f_39769_) m_6640_();
    }
}
