// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.server.level;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import dev.architectury.registry.menu.MenuRegistry;
import host.Host;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

/** The server's player, the one that opens menus. */
public class ServerPlayer extends Player {
    public ServerPlayer(Level level, BlockPos pos, float yRot, GameProfile profile) { super(level, pos, yRot, profile); }

    @Override
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return openMenu(provider, null); }

    /** Opens the menu here and, where a client runs in this process, its screen, whose menu the type makes from the buffer. */
    public OptionalInt openMenu(@Nullable MenuProvider provider, @Nullable FriendlyByteBuf buf) {
        if (provider == null) return OptionalInt.empty();
        AbstractContainerMenu menu = provider.m_7208_(1, m_150109_(), this);
        // As Fabric API does on Fabric alone: an extended type's client side needs the opener's buffer.
        if (buf == null && "fabric".equals(Host.loader) && menu.m_6772_() instanceof MenuRegistry.ExtendedMenuType)
            throw new IllegalArgumentException("The extended menu " + provider.m_5446_().getString() + " must be opened with MenuRegistry.openExtendedMenu");
        f_36096_ = menu;
        if (Minecraft.m_91087_() != null) MenuScreens.open(menu.m_6772_(), Minecraft.m_91087_(), 1, m_150109_(), provider.m_5446_(), buf == null ? new FriendlyByteBuf() : buf);
        return OptionalInt.of(1);
    }
}
