/*
 * Tests, run on the Forge client, of the settings screen, the settings file and the durability
 * tooltip. The screen is opened through its key binding, its options are changed, and it is
 * closed, which must save. Then the fields are reset and reloaded from the file to prove the round
 * trip. Since the settings are static fields shared with other tests in the JVM, each test puts
 * back what it changed, and the file test deletes its file.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.dorravio.improved_damage.client.ImprovedDamageClientEvents;
import net.dorravio.improved_damage.client.ImprovedDamageConfigScreen;
import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.TooltipFlag;

/** The settings file and screen, its key and the durability tooltip (Forge client). */
class ClientTest extends ClientSetupTest {
    /**
     * The game starts as the Forge client, so the key, the screen and the tooltips exist.
     */
    @BeforeAll
    static void start() throws Exception {
        Game.start("forge", true);
    }

    /**
     * ENABLE_TOOLTIP is shared static state; turning it back on keeps one test's change from
     * affecting the next.
     */
    @AfterEach
    void defaults() {
        ImprovedDamageConfiguration.ENABLE_TOOLTIP = true;
    }

    /**
     * Matches where ImprovedDamageConfiguration reads and writes, under the game folder that
     * Game.start set up.
     */
    private static Path file() {
        return Game.folder.resolve("config/improved_damage.properties");
    }

    /**
     * Finds the first option whose label starts with the text. Labels carry the current value, so
     * a match also checks that value, for example "Anvil Break Chance: 12%" for 0.12.
     */
    @SuppressWarnings("unchecked")
    private static <T> OptionInstance<T> option(OptionsList list, String label) {
        return (OptionInstance<T>) list.options.stream().filter(o -> o.label().getString().startsWith(label)).findFirst().orElseThrow();
    }

    @Test
    void theKeyOpensTheSettingsWhoseOptionsSetTheValuesAndClosingSavesThem() throws Exception {
        Minecraft minecraft = Minecraft.m_91087_();
        // Kept so the test can check that closing the settings returns to this same screen.
        var title = minecraft.f_91080_;
        ImprovedDamageClientEvents.CONFIG_KEY.click();
        // The click takes effect on the next tick, which opens the settings.
        minecraft.tick();
        var screen = (ImprovedDamageConfigScreen) minecraft.f_91080_;
        var list = (OptionsList) screen.children.get(0);
        // Twenty options on the screen, plus repair_amounts, make up the 21 keys of the file.
        assertEquals(20, list.options.size());
        OptionInstance<Integer> chance = option(list, "Anvil Break Chance: 12%");
        // Set in percent, so 50 stores 0.5 in the field straight away, before any save.
        chance.set(50);
        OptionInstance<Boolean> tooltip = option(list, "Durability Tooltip: ON");
        tooltip.set(false);
        assertEquals(0.5, ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE);
        assertFalse(ImprovedDamageConfiguration.ENABLE_TOOLTIP);

        ((Button) screen.children.get(1)).onPress();
        assertSame(title, minecraft.f_91080_);
        String saved = Files.readString(file());
        assertTrue(saved.contains("anvil_break_chance=0.5\n") && saved.contains("enable_tooltip=false\n"), saved);

        // The fields are reset before load so the asserts below can only pass if the values came
        // from the file.
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 0.12;
        ImprovedDamageConfiguration.ENABLE_TOOLTIP = true;
        ImprovedDamageConfiguration.load();
        assertEquals(0.5, ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE);
        assertFalse(ImprovedDamageConfiguration.ENABLE_TOOLTIP);
    }

    @Test
    void aValueTheFileCannotGiveKeepsItsDefault() throws Exception {
        Files.createDirectories(file().getParent());
        // One unreadable int, one valid boolean and one repair list, to show that a bad value does
        // not stop the others from loading.
        Files.writeString(file(), "durable_no_flat_level=lots\nbroken_tools_break_blocks=true\nrepair_amounts=[minecraft:diamond_sword=9]\n");
        ImprovedDamageConfiguration.load();
        assertEquals(3, ImprovedDamageConfiguration.DURABLE_NO_FLAT_LEVEL);
        assertTrue(ImprovedDamageConfiguration.BROKEN_TOOLS_BREAK_BLOCKS);
        assertEquals("[minecraft:diamond_sword=9]", ImprovedDamageConfiguration.REPAIR_AMOUNTS);
        // Shows that load passes the file's list on, since RepairAmounts now gives 9 units for
        // that item.
        assertEquals(9, net.dorravio.improved_damage.configuration.RepairAmounts.unitsFor(new ItemStack(Items.f_42388_)));
        // Removed so that later loads in this JVM see no file.
        Files.delete(file());
    }

    /** The lines the mod adds below the name. */
    private static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = stack.getTooltipLines(TooltipFlag.NORMAL);
        // The first tooltip line is the item's name, which the mod does not add.
        return lines.subList(1, lines.size());
    }

    @Test
    void theTooltipShowsTheDurabilityAsItsCommentsSay() {
        // An undamaged item shows only its maximum, and the value is gray.
        Component whole = tooltip(new ItemStack(Items.f_42385_)).get(0);
        assertEquals("Durability: 250", whole.getString());
        assertEquals(ChatFormatting.GRAY.color, whole.getSiblings().get(1).getStyle().color());

        ItemStack worn = Game.worn(Items.f_42385_, 50);
        Component line = tooltip(worn).get(0);
        assertEquals("Durability: 200/250", line.getString());
        // The value takes the colour the stack itself returns from m_150949_: 250 minus 50 damage
        // gives 200/250.
        assertEquals(worn.m_150949_(), line.getSiblings().get(1).getStyle().color());

        // Damage 250 equals the maximum here, so Game.worn marks the stack broken, and the line
        // reads Broken in red.
        Component broken = tooltip(Game.worn(Items.f_42385_, 250)).get(0);
        assertEquals("Durability: Broken", broken.getString());
        assertEquals(ChatFormatting.RED.color, broken.getSiblings().get(1).getStyle().color());

        // An item with no durability gets no lines, and neither does any item once the setting is
        // off.
        assertTrue(tooltip(new ItemStack(Items.f_42415_)).isEmpty());
        ImprovedDamageConfiguration.ENABLE_TOOLTIP = false;
        assertTrue(tooltip(new ItemStack(Items.f_42385_)).isEmpty());
    }
}
