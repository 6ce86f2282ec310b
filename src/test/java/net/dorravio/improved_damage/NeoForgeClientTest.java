/*
 * Starts the mod as a NeoForge client once for the class, then asks Host.CONTAINER for the config
 * screen factory the mod put there while it started. It checks that the factory builds an
 * ImprovedDamageConfigScreen and that calling m_7379_ on that screen leaves the given parent as
 * minecraft.f_91080_.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import host.Host;
import net.dorravio.improved_damage.client.ImprovedDamageConfigScreen;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.TitleScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

class NeoForgeClientTest extends ClientSetupTest {
    @BeforeAll
    static void start() throws Exception {
        Game.start("neoforge", true);
    }

    @Test
    void theModListOpensTheSettingsWhichReturnToIt() {
        Minecraft minecraft = Minecraft.m_91087_();
        TitleScreen modList = new TitleScreen();
        // orElseThrow fails the test here if nothing put an IConfigScreenFactory on Host.CONTAINER
        // during the @BeforeAll start.
        var screen = Host.CONTAINER.getCustomExtension(IConfigScreenFactory.class).orElseThrow().createScreen(Host.CONTAINER, modList);
        minecraft.m_91152_(screen);
        assertTrue(screen instanceof ImprovedDamageConfigScreen);
        screen.m_7379_();
        // assertSame checks identity, so the screen must hand back this very TitleScreen and not
        // an equal new one.
        assertSame(modList, minecraft.f_91080_);
    }
}
