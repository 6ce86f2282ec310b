/*
 * Supplies the enchanter screen's menu. Each request builds a new menu from the registered
 * ENCHANTER menu type using the given window id and player inventory. The title comes from the
 * container.improved_damage.enchant translation key.
 */
package net.dorravio.improved_damage.blocks;

import net.dorravio.improved_damage.init.ImprovedDamageModMenus;
import net.minecraft.network.chat.Component;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class EnchanterMenuProvider implements MenuProvider {

    @Override
    public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) {
        return ImprovedDamageModMenus.ENCHANTER.get().m_39985_(id, inventory);
    }

    @Override
    public Component m_5446_() {
        return Component.m_237115_("container.improved_damage.enchant");
    }
}
