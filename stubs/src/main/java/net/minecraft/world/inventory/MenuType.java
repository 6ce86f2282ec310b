// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import java.util.function.BiFunction;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.entity.player.Inventory;

public class MenuType<T extends AbstractContainerMenu> {
    private final BiFunction<Integer, Inventory, T> constructor;

    public MenuType(BiFunction<Integer, Inventory, T> constructor) { this.constructor = constructor; }

    public T m_39985_(int id, Inventory inventory) { return constructor.apply(id, inventory); }

    /** The client's menu, which an extended type makes from the buffer the opener wrote. */
    public T create(int id, Inventory inventory, FriendlyByteBuf buf) { return m_39985_(id, inventory); }
}
