/*
 * Holds a client setup check that JUnit runs once in each subclass; each subclass's @BeforeAll
 * starts a different loader's client first, Forge in ClientTest and Fabric in FabricClientTest.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;

/** What a loader's client start sets up; each subclass starts one loader's client. */
abstract class ClientSetupTest {
    @Test
    void theEnchanterStagesRenderOnTheTranslucentLayer() {
        // Every one of the four enchanter stages must be set to the translucent layer and not left
        // on the solid one.
        for (var stage : List.of(ImprovedDamageModBlocks.ENCHANTER, ImprovedDamageModBlocks.CHIPPED_ENCHANTER,
                ImprovedDamageModBlocks.DAMAGED_ENCHANTER, ImprovedDamageModBlocks.BROKEN_ENCHANTER)) {
            var block = stage.get();
            assertTrue(ItemBlockRenderTypes.canRenderInLayer(block, RenderType.translucent()));
            assertFalse(ItemBlockRenderTypes.canRenderInLayer(block, RenderType.solid()));
        }
    }
}
