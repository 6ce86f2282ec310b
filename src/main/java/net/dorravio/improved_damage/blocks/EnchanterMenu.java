/*
 * Turns the enchanting table's menu into one tied to an enchanter block, which wears down as it is
 * used. It gives its own menu type and stays usable only while the block at its position is an
 * enchanter stage other than the broken one. After each enchant the parent accepts, the block may
 * be swapped for its next worn stage, using the configured anvil break chance. EnchanterTest shows
 * the stages go from new to chipped, and from damaged to one that closes the menu.
 */
package net.dorravio.improved_damage.blocks;

import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.dorravio.improved_damage.init.ImprovedDamageModMenus;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.inventory.MenuType;

/**
 * The enchanting table's menu at an enchanter, which wears one stage with each enchant.
 */
public class EnchanterMenu extends EnchantmentMenu {
    /**
     * Kept here as well as in the parent, so that m_6875_ and m_6366_ can look at the block at the
     * menu's position.
     */
    private final ContainerLevelAccess access;

    /** Opened on the client, through the menu type's factory. */
    public EnchanterMenu(int id, Inventory inventory, FriendlyByteBuf buf) {
        // The buffer's contents are never read.
        this(id, inventory, ContainerLevelAccess.f_39287_);
    }

    public EnchanterMenu(int id, Inventory inventory, ContainerLevelAccess access) {
        super(id, inventory, access);
        this.access = access;
    }

    /**
     * EnchanterTest checks that an open EnchanterScreen's menu gives
     * ImprovedDamageModMenus.ENCHANTER.
     */
    @Override
    public MenuType<?> m_6772_() {
        return ImprovedDamageModMenus.ENCHANTER.get();
    }

    @Override
    public boolean m_6875_(Player player) {
        // Only an enchanter that is not BROKEN_ENCHANTER keeps the menu open, so a menu whose
        // block wears to the broken stage, or is replaced by any other block, stops being valid.
        // The trailing true is the answer the access gives when it has no level to look at.
        return this.access.m_39299_((level, pos) -> level.m_8055_(pos).m_60734_() instanceof EnchanterBlock block && block != ImprovedDamageModBlocks.BROKEN_ENCHANTER.get(), true);
    }

    @Override
    public boolean m_6366_(Player player, int id) {
        // When the parent refuses the click, no enchant took place, so the block must not wear.
        if (!super.m_6366_(player, id)) return false;
        // The anvil's break chance, and as at the anvil no wear in creative.
        this.access.m_39292_((level, pos) -> {
            // A chance of 0.0 never wears the block and 1.0 always does, which is how the tests
            // pin the outcome.
            if (!player.m_150110_().f_35937_ && player.m_217043_().m_188501_() < ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE) {
                // EnchanterBlock.damage picks the next stage from the current state, for example
                // ENCHANTER to CHIPPED_ENCHANTER.
                level.m_7731_(pos, EnchanterBlock.damage(level.m_8055_(pos)), 2);
            }
        });
        // The enchant already went through in the parent, so wear or no wear, the click counts as
        // handled.
        return true;
    }
}
