/*
 * Runs a scripted session by advancing a step counter from the client's post-tick event. Each step
 * waits on a condition or a tick count, performs its action, then calls next to move on and reset
 * the tick counter. The counters are static, so the sequence does not repeat within a client
 * session and idles after the last step.
 */
package net.dorravio.improved_damage.client;

import dev.architectury.event.events.client.ClientTickEvent;

import net.dorravio.improved_damage.ImprovedDamage;
import net.dorravio.improved_damage.SelfTest;
import net.minecraft.client.Minecraft;
import net.minecraft.client.Screenshot;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.Difficulty;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.GameType;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.WorldDataConfiguration;
import net.minecraft.world.level.levelgen.WorldOptions;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

/**
 * Drives the client through the configuration screen, a settings screenshot
 * and the creation of a test world, then waits for {@link SelfTest} to finish
 * and optionally quits the client.
 */
public final class SelfTestClient {

    /**
     * Ticks to wait before each timed action, about two seconds at the normal 20 ticks per second.
     */
    private static final int SETTLE_TICKS = 40;

    private static int step = 0;
    private static int ticks = 0;

    private SelfTestClient() {}

    public static void install() {
        ClientTickEvent.CLIENT_POST.register(SelfTestClient::tick);
    }

    private static void tick(Minecraft client) {
        switch (step) {
            case 0: // wait for the title screen, then open the config screen
                if (client.f_91080_ instanceof TitleScreen && client.m_91265_() == null) {
                    client.m_91152_(new ImprovedDamageConfigScreen(client.f_91080_));
                    next();
                }
                break;
            case 1: // capture the settings screen
                // Counting from the tick after the screen opened, the screenshot is taken on the
                // 40th tick so the screen has time to settle.
                if (++ticks < SETTLE_TICKS) return;
                Screenshot.m_92295_(client.f_91069_, "do-selftest-settings.png", client.m_91385_(),
                        c -> ImprovedDamage.LOGGER.info("[DO selftest] {}", c.getString()));
                next();
                break;
            case 2: // create the self-test world, then move along
                if (++ticks < SETTLE_TICKS) return;
                // Closing the config screen saves the configuration and returns to the title
                // screen before the world is created.
                if (client.f_91080_ != null) client.f_91080_.m_7379_(); // back to the title screen
                createWorld(client);
                next();
                break;
            case 3: // wait for the self-test to finish
                // Because of the short-circuit, ticks only start counting once SelfTest.finished
                // is set, so the client waits 40 more ticks after the test completes.
                if (!SelfTest.finished || ++ticks < SETTLE_TICKS) return;
                if (SelfTest.EXIT) client.m_91395_();
                next();
                break;
            default:
                break;
        }
    }

    private static void next() {
        step++;
        ticks = 0;
    }

    private static void createWorld(Minecraft client) {
        LevelSettings settings = new LevelSettings(
                "Durability Overhaul self-test",
                GameType.CREATIVE,
                false,
                Difficulty.PEACEFUL,
                true,
                new GameRules(),
                WorldDataConfiguration.f_244649_);
        // The world name ends in the current milliseconds modulo 100000, a number from 0 to 99999,
        // so successive runs usually get distinct folders. The world options use seed 0.
        client.m_231466_().m_233157_(
                "do-selftest-" + (System.currentTimeMillis() % 100000),
                settings,
                new WorldOptions(0L, false, false),
                registries -> registries.m_175515_(Registries.f_256729_)
                        .m_246971_(WorldPresets.f_226438_)
                        .m_203334_()
                        .m_247748_());
    }
}
