/*
 * Links the enchanter menu type to EnchanterScreen on the client; ENCHANTER.get() needs the menu
 * registry to be populated before this runs.
 */
package net.dorravio.improved_damage.init;

import dev.architectury.registry.menu.MenuRegistry;

import net.dorravio.improved_damage.blocks.EnchanterScreen;

public class ImprovedDamageModScreens {
    public static void registerScreens() {
        MenuRegistry.registerScreenFactory(ImprovedDamageModMenus.ENCHANTER.get(), (menu, inventory, title) -> {
            return new EnchanterScreen(menu, inventory, title);
        });
    }
}
