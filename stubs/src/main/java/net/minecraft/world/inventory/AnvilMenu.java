// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import host.Host;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeHooks;
import net.neoforged.neoforge.common.CommonHooks;

import org.apache.commons.lang3.StringUtils;
import org.jetbrains.annotations.Nullable;

public class AnvilMenu extends ItemCombinerMenu {
    public int f_39000_;
    @Nullable private String f_39001_;
    private final DataSlot f_39002_ = DataSlot.m_39401_();

    public AnvilMenu(int id, Inventory inventory) { this(id, inventory, ContainerLevelAccess.f_39287_); }

    public AnvilMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(null, id, inventory, access);
        m_38895_(f_39002_);
    }

    @Override
    protected boolean m_6560_(Player player, boolean hasStack) {
        return (player.m_150110_().f_35937_ || player.f_36078_ >= f_39002_.m_6501_()) && f_39002_.m_6501_() > 0;
    }

    @Override
    protected void m_142365_(Player player, ItemStack stack) {
        if (!player.m_150110_().f_35937_) player.m_6749_(-f_39002_.m_6501_());
        f_39769_.m_6836_(0, ItemStack.f_41583_);
        ItemStack material = f_39769_.m_8020_(1);
        if (f_39000_ > 0 && material.m_41613_() > f_39000_) {
            material.m_41774_(f_39000_);
            f_39769_.m_6836_(1, material);
        } else {
            f_39769_.m_6836_(1, ItemStack.f_41583_);
        }
        f_39002_.m_6422_(0);
        // Outside creative the game has a 12% chance to damage or break the anvil; this stub
        // always posts event 1030.
        f_39770_.m_39292_((level, pos) -> level.m_46796_(1030, pos, 0));
    }

    /** The game's own result: a material repair of a quarter per unit, and a rename; Forge and NeoForge ask their anvil event first. */
    @Override
    public void m_6640_() {
        ItemStack left = f_39769_.m_8020_(0), right = f_39769_.m_8020_(1);
        f_39002_.m_6422_(1);
        f_39000_ = 0;
        if (left.m_41619_()) {
            f_39768_.m_6836_(0, ItemStack.f_41583_);
            f_39002_.m_6422_(0);
            return;
        }
        int baseCost = left.m_41610_() + (right.m_41619_() ? 0 : right.m_41610_());
        if (!right.m_41619_() && !switch (Host.loader) {
            case "forge" -> ForgeHooks.onAnvilChange(this, left, right, f_39768_, f_39001_, baseCost, f_39771_);
            case "neoforge" -> CommonHooks.onAnvilChange(this, left, right, f_39768_, f_39001_, baseCost, f_39771_);
            default -> true;
        }) return;
        ItemStack result = left.m_41777_();
        int cost = 0;
        if (!right.m_41619_()) {
            int repaired = Math.min(result.m_41773_(), result.m_41776_() / 4);
            // The game goes on here to combine two items of one kind or an enchanted book and
            // merge their enchantments; this stub gives no result.
            if (repaired <= 0 || !result.m_41720_().m_6832_(left, right)) {
                f_39768_.m_6836_(0, ItemStack.f_41583_);
                f_39002_.m_6422_(0);
                return;
            }
            for (; repaired > 0 && f_39000_ < right.m_41613_(); f_39000_++, cost++) {
                result.m_41721_(result.m_41773_() - repaired);
                repaired = Math.min(result.m_41773_(), result.m_41776_() / 4);
            }
        }
        if (StringUtils.isBlank(f_39001_)) {
            if (left.m_41788_()) {
                cost++;
                result.m_41787_();
            }
        } else if (!f_39001_.equals(left.m_41786_().getString())) {
            cost++;
            result.m_41714_(Component.m_237113_(f_39001_));
        }
        f_39002_.m_6422_(baseCost + cost);
        // The game lowers a rename-only cost of 40 or more to 39 so it can still be taken; without
        // that cap, such a rename gives nothing outside creative.
        if (cost <= 0 || (f_39002_.m_6501_() >= 40 && !f_39771_.m_150110_().f_35937_)) result = ItemStack.f_41583_;
        if (!result.m_41619_()) result.m_41742_(Math.max(result.m_41610_(), right.m_41619_() ? 0 : right.m_41610_()) * 2 + 1);
        f_39768_.m_6836_(0, result);
        m_38946_();
    }

    public boolean m_39020_(String name) {
        if (name == null || name.equals(f_39001_)) return false;
        f_39001_ = name;
        m_6640_();
        return true;
    }

    public int m_39028_() { return f_39002_.m_6501_(); }
}
