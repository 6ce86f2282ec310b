// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item.enchantment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.item.ItemStack;

public final class EnchantmentHelper {
    public static Map<Enchantment, Integer> m_44831_(ItemStack stack) { return new LinkedHashMap<>(stack.enchantments()); }

    public static void m_44865_(Map<Enchantment, Integer> enchantments, ItemStack stack) {
        stack.enchantments().clear();
        stack.enchantments().putAll(enchantments);
    }

    /** The level a slot of the enchanting table offers for the bookshelves counted (at most 15 count). */
    public static int m_220287_(RandomSource random, int slot, int bookshelves, ItemStack stack) {
        if (stack.m_41720_().m_6473_() <= 0) return 0;
        int shelves = Math.min(bookshelves, 15);
        int base = random.m_188503_(8) + 1 + (shelves >> 1) + random.m_188503_(shelves + 1);
        return slot == 0 ? Math.max(base / 3, 1) : slot == 1 ? base * 2 / 3 + 1 : Math.max(base, shelves * 2);
    }

    /** The enchantments an enchant at this level gives: one weighted pick, then more while a roll under the halving level holds. */
    public static List<EnchantmentInstance> m_220297_(RandomSource random, ItemStack stack, int level, boolean treasure) {
        List<EnchantmentInstance> picked = new ArrayList<>();
        int value = stack.m_41720_().m_6473_();
        if (value <= 0) return picked;
        level += 1 + random.m_188503_(value / 4 + 1) + random.m_188503_(value / 4 + 1);
        float spread = (random.m_188501_() + random.m_188501_() - 1.0F) * 0.15F;
        level = Math.max(Math.round(level + level * spread), 1);
        List<EnchantmentInstance> available = new ArrayList<>();
        for (Enchantment enchantment : BuiltInRegistries.f_256876_.values()) {
            // Unlike Minecraft's helper, this stub does not skip enchantments whose m_6594_ gives
            // false and does not accept books for every category.
            if ((enchantment.m_6591_() && !treasure) || !enchantment.f_44672_.canEnchant(stack.m_41720_())) continue;
            for (int at = enchantment.m_6586_(); at >= 1; at--) {
                if (level >= enchantment.m_6183_(at) && level <= enchantment.m_6175_(at)) {
                    available.add(new EnchantmentInstance(enchantment, at));
                    break;
                }
            }
        }
        while (!available.isEmpty()) {
            int roll = random.m_188503_(available.stream().mapToInt(e -> e.f_44947_.rarity.weight).sum());
            for (EnchantmentInstance candidate : available) {
                roll -= candidate.f_44947_.rarity.weight;
                if (roll < 0) {
                    picked.add(candidate);
                    // Drops only the picked enchantment; Minecraft's helper also drops those
                    // incompatible with it.
                    available.removeIf(e -> e.f_44947_ == candidate.f_44947_);
                    break;
                }
            }
            if (random.m_188503_(50) > level) break;
            level /= 2;
        }
        return picked;
    }
}
