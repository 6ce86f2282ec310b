/*
 * Client-side setup that registers the mod's screens first and then runs the block registry's
 * client initialisation.
 */
package net.dorravio.improveddamage;

import net.dorravio.improveddamage.init.ImprovedDamageModBlocks;
import net.dorravio.improveddamage.init.ImprovedDamageModScreens;

public class ImprovedDamageClient {

    public static void clientInit() {
        ImprovedDamageModScreens.registerScreens();
        ImprovedDamageModBlocks.clientInit();
    }

}
