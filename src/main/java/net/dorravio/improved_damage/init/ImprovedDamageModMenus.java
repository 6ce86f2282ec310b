/*
 * Declares the menu type registry for improved_damage with one entry, enchanter. ofExtended builds
 * the type so that EnchanterMenu::new also receives the extra data the server sends when the menu
 * opens.
 */
package net.dorravio.improved_damage.init;

import dev.architectury.registry.menu.MenuRegistry;
import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dorravio.improved_damage.blocks.EnchanterMenu;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.inventory.MenuType;

public class ImprovedDamageModMenus {
    public static final DeferredRegister<MenuType<?>> REGISTRY = DeferredRegister.create("improved_damage", Registries.f_256798_);
    public static final RegistrySupplier<MenuType<EnchanterMenu>> ENCHANTER = REGISTRY.register("enchanter", () -> MenuRegistry.ofExtended(EnchanterMenu::new));
}
