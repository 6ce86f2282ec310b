package net.dorravio.improved_damage.blocks;

import net.minecraft.client.gui.screens.inventory.EnchantmentScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;

/**
 * The enchanting table's screen, shown for the enchanter menu.
 */
public class EnchanterScreen extends EnchantmentScreen {
    public EnchanterScreen(EnchanterMenu menu, Inventory inventory, Component title) {
        super(menu, inventory, title);
    }
}
