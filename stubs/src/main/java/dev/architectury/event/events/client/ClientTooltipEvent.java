// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.event.events.client;

import java.util.List;

import dev.architectury.event.Event;

import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;

public interface ClientTooltipEvent {
    Event<Item> ITEM = new Event<>(Item.class);

    interface Item {
        void append(ItemStack stack, List<Component> lines, TooltipFlag flag);
    }
}
