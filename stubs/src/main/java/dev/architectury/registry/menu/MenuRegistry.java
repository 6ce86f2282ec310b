// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.registry.menu;

import java.util.function.Consumer;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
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
    public static final class ExtendedMenuType<T extends AbstractContainerMenu> extends MenuType<T> {
        private final ExtendedMenuTypeFactory<T> factory;

        private ExtendedMenuType(ExtendedMenuTypeFactory<T> factory) {
            super((id, inventory) -> factory.create(id, inventory, new FriendlyByteBuf()));
            this.factory = factory;
        }

        @Override
        public T create(int id, Inventory inventory, FriendlyByteBuf buf) { return factory.create(id, inventory, buf); }
    }

    public static <T extends AbstractContainerMenu> MenuType<T> ofExtended(ExtendedMenuTypeFactory<T> factory) {
        return new ExtendedMenuType<>(factory);
    }

    /** Opens the menu and hands what the writer put in the buffer to the type's client factory. */
    public static void openExtendedMenu(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> bufWriter) {
        FriendlyByteBuf buf = new FriendlyByteBuf();
        bufWriter.accept(buf);
        player.openMenu(provider, buf);
    }

    public static <H extends AbstractContainerMenu, S extends Screen> void registerScreenFactory(MenuType<H> type, ScreenFactory<H, S> factory) {
        MenuScreens.register(type, factory::create);
    }
}
