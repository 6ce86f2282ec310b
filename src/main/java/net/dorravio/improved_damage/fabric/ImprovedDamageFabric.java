/*
 * Fabric main entry point; hands all common mod setup to ImprovedDamage.init on load.
 */
package net.dorravio.improved_damage.fabric;

import net.dorravio.improved_damage.ImprovedDamage;
import net.fabricmc.api.ModInitializer;

public class ImprovedDamageFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        ImprovedDamage.init();

    }

}
