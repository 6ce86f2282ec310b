// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.registry.menu;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuRegistry {
    public interface ExtendedMenuTypeFactory<T extends AbstractContainerMenu> {
        T create(int id, Inventory inventory, FriendlyByteBuf buf);
    }

    public interface ScreenFactory<H extends AbstractContainerMenu, S extends Screen> {
        S create(H menu, Inventory inventory, Component title);
    }

    /** A menu type whose client side is made from the extra data the opener sends. */
    public static <T extends AbstractContainerMenu> MenuType<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new MenuType<>((id, inventory) -> factory.create(id, inventory, new FriendlyByteBuf()));
    }

    public static <H extends AbstractContainerMenu, S extends Screen> void registerScreenFactory(MenuType<H> type, ScreenFactory<H, S> factory) {
        MenuScreens.register(type, factory::create);
    }
}
