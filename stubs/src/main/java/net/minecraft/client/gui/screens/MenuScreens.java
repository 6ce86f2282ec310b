// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui.screens;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public final class MenuScreens {
    private static final Map<MenuType<?>, ScreenConstructor<?, ?>> SCREENS = new HashMap<>();

    public interface ScreenConstructor<M extends AbstractContainerMenu, S extends Screen> {
        S create(M menu, Inventory inventory, Component title);
    }

    public static <M extends AbstractContainerMenu, S extends Screen> void register(MenuType<M> type, ScreenConstructor<M, S> constructor) { SCREENS.put(type, constructor); }

    /** The client's side of a menu the server opened: its own menu of the type, and the screen registered for it. */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void open(MenuType<?> type, Minecraft minecraft, int id, Inventory inventory, Component title, FriendlyByteBuf buf) {
        ScreenConstructor constructor = SCREENS.get(type);
        if (constructor != null) minecraft.m_91152_(constructor.create(type.create(id, inventory, buf), inventory, title));
    }
}
