// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Predicate;

import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;

public class Item implements ItemLike {
    public static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    final int maxDamage, enchantmentValue;
    private final Predicate<ItemStack> repair;

    public Item(Properties properties) {
        this.maxDamage = properties.durability;
        this.enchantmentValue = properties.enchantmentValue;
        this.repair = properties.repair;
    }

    @Override public Item m_5456_() { return this; }
    /**
     * Tests only the material against the predicate from the properties, unlike Minecraft's Item,
     * which gives false and leaves repair to tiered and armour items.
     */
    public boolean m_6832_(ItemStack toRepair, ItemStack material) { return repair.test(material); }
    public boolean m_8096_(BlockState state) { return false; }
    public int m_6473_() { return enchantmentValue; }
    public boolean canBeDepleted() { return maxDamage > 0; }

    public static class Properties {
        int durability, enchantmentValue;
        Predicate<ItemStack> repair = stack -> false;

        /** Durability, enchantability and repair material, as the item's tier or armour material gives them. */
        public Properties tier(int durability, int enchantmentValue, Predicate<ItemStack> repair) {
            this.durability = durability;
            this.enchantmentValue = enchantmentValue;
            this.repair = repair;
            return this;
        }
    }
}
