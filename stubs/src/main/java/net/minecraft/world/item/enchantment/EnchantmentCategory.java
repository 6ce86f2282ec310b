// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item.enchantment;

import java.util.function.Predicate;

import net.minecraft.world.item.DiggerItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.SwordItem;

public enum EnchantmentCategory {
    BREAKABLE(Item::canBeDepleted),
    DIGGER(item -> item instanceof DiggerItem),
    WEAPON(item -> item instanceof SwordItem);

    private final Predicate<Item> accepts;

    EnchantmentCategory(Predicate<Item> accepts) { this.accepts = accepts; }

    public boolean canEnchant(Item item) { return accepts.test(item); }
}
