// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item.enchantment;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.EquipmentSlot;

public final class Enchantments {
    public static final Enchantment f_44962_ = register("mending", Enchantment.Rarity.RARE, EnchantmentCategory.BREAKABLE, 1, 25, 25, 50, true);
    public static final Enchantment UNBREAKING = register("unbreaking", Enchantment.Rarity.UNCOMMON, EnchantmentCategory.BREAKABLE, 3, 5, 8, 50, false);
    public static final Enchantment EFFICIENCY = register("efficiency", Enchantment.Rarity.COMMON, EnchantmentCategory.DIGGER, 5, 1, 10, 50, false);
    public static final Enchantment SHARPNESS = register("sharpness", Enchantment.Rarity.COMMON, EnchantmentCategory.WEAPON, 5, 1, 11, 20, false);

    /** An enchantment whose cost range at a level is base + (level - 1) * step to that plus spread. */
    private static Enchantment register(String name, Enchantment.Rarity rarity, EnchantmentCategory category, int maxLevel, int base, int step, int spread, boolean treasure) {
        return BuiltInRegistries.f_256876_.register(new ResourceLocation(name), new Enchantment(rarity, category, new EquipmentSlot[0]) {
            @Override public int m_6586_() { return maxLevel; }
            @Override public int m_6183_(int level) { return base + (level - 1) * step; }
            @Override public int m_6175_(int level) { return m_6183_(level) + spread; }
            @Override public boolean m_6591_() { return treasure; }
        });
    }
}
