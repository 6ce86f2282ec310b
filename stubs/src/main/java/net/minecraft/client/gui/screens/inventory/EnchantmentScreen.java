// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.EnchantmentMenu;

public class EnchantmentScreen extends Screen {
    private final EnchantmentMenu menu;

    public EnchantmentScreen(EnchantmentMenu menu, Inventory inventory, Component title) {
        super(title);
        this.menu = menu;
    }

    public EnchantmentMenu getMenu() { return menu; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_280273_(graphics);
        graphics.m_280653_(f_96547_, f_96539_, f_96543_ / 2, 20, 0xFFFFFF);
        for (int slot = 0; slot < 3; slot++) graphics.drawCenteredString(f_96547_, "Level " + menu.f_39446_[slot], f_96543_ / 2, 50 + slot * 25, 0x80FF20);
    }
}
