/*
 * Declares the enchantment registry under the improved_damage namespace and its single entry,
 * durable, which is built with no equipment slots passed to DurableEnchantment.
 */
package net.dorravio.improved_damage.init;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dorravio.improved_damage.enchantment.DurableEnchantment;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.enchantment.Enchantment;

public class ImprovedDamageModEnchantments {
    public static final DeferredRegister<Enchantment> REGISTRY = DeferredRegister.create("improved_damage", Registries.f_256762_);
    public static final RegistrySupplier<Enchantment> DURABLE = REGISTRY.register("durable", () -> new DurableEnchantment());
}
