/*
 * Runs the whole game once per loader in its own temporary folder through Game.run, as a dedicated
 * server and as a client, with the self-test switched on and told to exit. Each run is judged by
 * its captured output: the self-test's pass and fail counts, the host's closing line with its tick
 * count, and the absence of any "Exception". The server run first writes a config that names an
 * item the game lacks, so that a warning naming it is expected. The client run is also judged by
 * the screenshot, world and config it leaves in its folder. A third test starts Forge in this JVM
 * and looks the mod's blocks, items and menu up in the game's registries.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.level.block.AnvilBlock;

import net.dorravio.improved_damage.blocks.EnchanterBlock;
import net.dorravio.improved_damage.blocks.EnchanterMenu;
import net.dorravio.improved_damage.init.ImprovedDamageModMenus;

/** The README's start commands, with the self-test, on each loader. */
class StartTest {
    private static final List<String> LOADERS = List.of("forge", "neoforge", "fabric");

    @Test
    void dedicatedServerPassesTheSelfTestAndHaltsOnEachLoader() throws Exception {
        for (String loader : LOADERS) {
            // A fresh folder per loader keeps files written by one loader's run from satisfying
            // the checks on the next one.
            Path game = Files.createTempDirectory("server");
            Files.createDirectories(game.resolve("config"));
            Files.writeString(game.resolve("config/improved_damage.properties"), "repair_amounts=[minecraft:no_such_item=2]\n");
            String out = Game.run(game, loader, "server", "-Dimproved_damage.selftest=true", "-Dimproved_damage.selftest.exit=true");
            // Fabric has no anvil event, so the four checks of another mod's answer are skipped there.
            assertTrue(out.contains(loader.equals("fabric") ? "DONE pass=44 fail=0" : "DONE pass=48 fail=0"), out);
            assertTrue(out.contains("nothing in the game is called \"minecraft:no_such_item\""), out);
            // Host prints this line when its wait loop ends, and the loop counts a tick only while
            // server.isRunning() holds. So 0 means the server had already stopped at the first
            // check, before a single 50 ms wait.
            assertTrue(out.contains("[host] " + loader + " server stopped after 0 ticks"), out);
            assertFalse(out.contains("Exception"), out);
        }
    }

    @Test
    void clientPassesTheSelfTestWithItsScreenshotAndQuitsOnEachLoader() throws Exception {
        for (String loader : LOADERS) {
            Path game = Files.createTempDirectory("client");
            String out = Game.run(game, loader, "client", "-Dimproved_damage.selftest=true", "-Dimproved_damage.selftest.exit=true");
            assertTrue(out.contains(" fail=0"), out);
            // Files.size throws if the screenshot is missing, which also fails the test.
            assertTrue(Files.size(game.resolve("screenshots/do-selftest-settings.png")) > 0, out);
            // The directory stream from Files.list is closed by try-with-resources.
            try (var saves = Files.list(game.resolve("saves"))) {
                assertTrue(saves.anyMatch(world -> world.getFileName().toString().startsWith("do-selftest-")), out);
            }
            // No config was written for this run, so this file and its line must come from the
            // game itself.
            assertTrue(Files.readString(game.resolve("config/improved_damage.properties")).contains("repair_amounts_enabled=true"));
            // Host's loop is `running && ticks++ < 600`, so hitting the cap would print 601. A
            // count of 100 to 199 shows the client quit by itself within that range.
            assertTrue(out.matches("(?s).*\\[host] " + loader + " client stopped after 1\\d\\d ticks.*"), out);
            assertFalse(out.contains("Exception"), out);
        }
    }

    @Test
    void theModsEntriesStandInTheRegistries() throws Exception {
        Game.start("forge", false);
        for (String name : List.of("enchanter", "chipped_enchanter", "damaged_enchanter", "broken_enchanter", "broken_anvil")) {
            var id = new ResourceLocation("improved_damage", name);
            var block = BuiltInRegistries.BLOCK.get(id);
            // Only broken_anvil ends in "anvil", so it must be an AnvilBlock, and each of the four
            // other names must be an EnchanterBlock.
            assertTrue(name.endsWith("anvil") ? block instanceof AnvilBlock : block instanceof EnchanterBlock, name);
            var item = BuiltInRegistries.f_257033_.get(id);
            // The block's m_5456_ must give the very item registered under the same id, not just
            // an equal one.
            assertTrue(item instanceof BlockItem && block.m_5456_() == item, name);
        }
        var menu = BuiltInRegistries.MENU.get(new ResourceLocation("improved_damage", "enchanter"));
        assertTrue(menu == ImprovedDamageModMenus.ENCHANTER.get() && menu.m_39985_(1, Game.player(null, null).m_150109_()) instanceof EnchanterMenu);
        assertTrue(BuiltInRegistries.f_256876_.m_7804_(new ResourceLocation("improved_damage", "durable")));
    }
}
