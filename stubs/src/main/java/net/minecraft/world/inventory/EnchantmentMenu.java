// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import java.util.List;

import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.SimpleContainer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.Blocks;

public class EnchantmentMenu extends AbstractContainerMenu {
    private final Container f_39449_ = new SimpleContainer(2) {
        @Override public void m_6596_() { EnchantmentMenu.this.m_6199_(this); }
    };
    private final ContainerLevelAccess f_39450_;
    private final RandomSource f_39451_ = RandomSource.m_216327_();
    private final DataSlot f_39452_ = DataSlot.m_39401_();
    public final int[] f_39446_ = new int[3];
    public final int[] f_39447_ = { -1, -1, -1 };
    public final int[] f_39448_ = { -1, -1, -1 };

    public EnchantmentMenu(int id, Inventory inventory) { this(id, inventory, ContainerLevelAccess.f_39287_); }

    public EnchantmentMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(null, id);
        this.f_39450_ = access;
        m_38897_(new Slot(f_39449_, 0));
        m_38897_(new Slot(f_39449_, 1));
        m_38895_(f_39452_).m_6422_(inventory.f_35978_.m_217043_().nextInt());
    }

    /** The game counts its bookshelves here; the mod overwrites this. */
    @Override
    public void m_6199_(Container container) {
        // The game fills the costs and hints from nearby bookshelves here; this stub leaves
        // f_39446_ at zero, so m_6366_ fails until it is set elsewhere.
        super.m_6199_(container);
    }

    private List<EnchantmentInstance> m_39471_(ItemStack stack, int slot, int cost) {
        f_39451_.m_188584_(f_39452_.m_6501_() + slot);
        return EnchantmentHelper.m_220297_(f_39451_, stack, cost, false);
    }

    /** Enchants the item with the offer of slot {@code id} for its levels and id + 1 lapis. */
    @Override
    public boolean m_6366_(Player player, int id) {
        ItemStack item = f_39449_.m_8020_(0), lapis = f_39449_.m_8020_(1);
        int need = id + 1;
        boolean creative = player.m_150110_().f_35937_;
        if (id < 0 || id > 2 || f_39446_[id] <= 0 || item.m_41619_()) return false;
        if (!creative && (lapis.m_41613_() < need || player.f_36078_ < f_39446_[id])) return false;
        List<EnchantmentInstance> enchantments = m_39471_(item, id, f_39446_[id]);
        if (enchantments.isEmpty()) return false;
        f_39450_.m_39292_((level, pos) -> {
            if (!creative) {
                player.m_6749_(-need);
                lapis.m_41774_(need);
            }
            // The game turns a book into an enchanted book; this stub enchants any item, books
            // too, in place.
            for (EnchantmentInstance enchantment : enchantments) item.m_41663_(enchantment.f_44947_, enchantment.f_44948_);
            f_39452_.m_6422_(player.m_217043_().nextInt());
            f_39449_.m_6836_(1, lapis.m_41619_() ? ItemStack.f_41583_ : lapis);
        });
        return true;
    }

    @Override
    public boolean m_6875_(Player player) {
        // The game also needs the player within 8 blocks of the table; this checks only the block.
        return f_39450_.m_39299_((level, pos) -> level.m_8055_(pos).m_60713_(Blocks.f_50201_), true);
    }
}
