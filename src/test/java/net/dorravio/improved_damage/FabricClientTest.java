/*
 * Runs ClientSetupTest's render layer check on a started Fabric client.
 */
package net.dorravio.improved_damage;

import org.junit.jupiter.api.BeforeAll;

class FabricClientTest extends ClientSetupTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start("fabric", true);
    }
}
