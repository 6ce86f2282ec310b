package net.dorravio.improved_damage;

import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.init.ImprovedDamageEvents;
import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.dorravio.improved_damage.init.ImprovedDamageModEnchantments;
import net.dorravio.improved_damage.init.ImprovedDamageModMenus;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ImprovedDamage {
    public static final Logger LOGGER = LoggerFactory.getLogger("improved_damage");

    /**
     * The loader's anvil event. The Forge and NeoForge entries set it before init(); Fabric has
     * none, so there no other mod ever decides.
     */
    public static AnvilEvent ANVIL_EVENT = (menu, left, right, output, name, player) -> false;

    public interface AnvilEvent {
        /** True when another mod put its result in the output or refused the pair. */
        boolean decidedByAnotherMod(AnvilMenu menu, ItemStack left, ItemStack right, Container output, String name, Player player);
    }

    /**
     * The common setup of every loader: the configuration first, so the registries and events
     * see its values.
     */
    public static void init() {
        ImprovedDamageConfiguration.load();
        ImprovedDamageModBlocks.REGISTRY.register();
        ImprovedDamageModBlocks.ITEMS.register();
        ImprovedDamageModEnchantments.REGISTRY.register();
        ImprovedDamageModMenus.REGISTRY.register();
        ImprovedDamageEvents.load();
    }

    /** A broken item carries the boolean tag "broken". */
    public static boolean isBroken(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag != null && tag.m_128471_("broken");
    }

    public static void setBroken(ItemStack stack, boolean broken) {
        stack.m_41784_().m_128379_("broken", broken);
    }
}
