/*
 * Defines an enchantment of rarity RARE for the BREAKABLE category, on whichever equipment slots
 * the caller passes; m_6586_ is fixed at 3 and m_6594_ always returns false.
 */
package net.dorravio.improved_damage.enchantment;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentCategory;

public class DurableEnchantment extends Enchantment {

    public DurableEnchantment(
            EquipmentSlot... slots
    ) {
        super(
                Rarity.RARE,
                EnchantmentCategory.BREAKABLE,
                slots
        );
    }

    @Override
    public int m_6586_() {
        return 3;
    }

    public boolean m_6594_() {
        return false;
    }
}
