// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuConstructor;

public record SimpleMenuProvider(MenuConstructor menu, Component title) implements MenuProvider {
    @Override public AbstractContainerMenu m_7208_(int id, Inventory inventory, Player player) { return menu.m_7208_(id, inventory, player); }
    @Override public Component m_5446_() { return title; }
}
