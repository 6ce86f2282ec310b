/*
 * Gathers client-side start-up into one static call: clientInit runs the screen registration, then
 * the blocks' client init, then the client events' load, in that order.
 */
package net.dorravio.improved_damage;

import net.dorravio.improved_damage.client.ImprovedDamageClientEvents;
import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.dorravio.improved_damage.init.ImprovedDamageModScreens;

public class ImprovedDamageClient {
    public static void clientInit() {
        ImprovedDamageModScreens.registerScreens();
        ImprovedDamageModBlocks.clientInit();
		ImprovedDamageClientEvents.clientLoad();
    }
}
