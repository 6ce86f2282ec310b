// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;

import org.jetbrains.annotations.Nullable;

public abstract class AbstractContainerMenu {
    @Nullable private final MenuType<?> menuType;
    public final int f_38840_;
    private final List<Slot> slots = new ArrayList<>();
    private final List<DataSlot> dataSlots = new ArrayList<>();

    protected AbstractContainerMenu(@Nullable MenuType<?> menuType, int id) { this.menuType = menuType; this.f_38840_ = id; }

    protected Slot m_38897_(Slot slot) { slots.add(slot); return slot; }
    protected DataSlot m_38895_(DataSlot slot) { dataSlots.add(slot); return slot; }
    public Slot m_38853_(int index) { return slots.get(index); }
    public void m_7511_(int id, int value) { dataSlots.get(id).m_6422_(value); }
    /** Sends changes to the client; the stand-in has none to send to. */
    public void m_38946_() {}
    public void m_6199_(Container container) { m_38946_(); }
    @Nullable public MenuType<?> m_6772_() { return menuType; }
    public boolean m_6366_(Player player, int id) { return false; }
    public boolean m_6875_(Player player) { return true; }
}
