/*
 * JUnit checks of the anvil's result slot, run under the NeoForge loader. Each check builds a real
 * AnvilMenu on the test player's inventory, fills input slots 0 and 1 with an optional rename, and
 * reads output slot 2. An empty output means the anvil does nothing for that pair. Because filling
 * a slot rebuilds the result, the order in which a test changes the slots decides which result it
 * sees.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.AnvilUpdateEvent;

/** The anvil's rules that the in-game self-test leaves out (NeoForge). */
class AnvilTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own player from Game.player,
     * with 30 levels and an empty hand.
     */
    private final Player player = Game.player(new Level(false), ItemStack.f_41583_);

    @BeforeAll
    static void start() throws Exception {
        // Starts the game once for the class, before any menu or item is made.
        Game.start("neoforge", false);
    }

    /**
     * Each slot set triggers a rebuild of the result. A null name leaves the rename field as it
     * is, while "" asks for the custom name to be cleared.
     */
    private AnvilMenu anvil(ItemStack left, ItemStack right, String name) {
        AnvilMenu menu = new AnvilMenu(1, player.m_150109_());
        menu.m_38853_(0).m_5852_(left);
        menu.m_38853_(1).m_5852_(right);
        if (name != null) menu.m_39020_(name);
        return menu;
    }

    private ItemStack result(ItemStack left, ItemStack right, String name) {
        // Slot 2 is the output, read as it stands after the last rebuild.
        return anvil(left, right, name).m_38853_(2).m_7993_();
    }

    @Test
    void pairsThatDoNothingGiveNoResult() {
        ItemStack worn = Game.worn(Items.f_42390_, 500);
        assertTrue(result(worn, new ItemStack(Items.f_42416_, 5), null).m_41619_(), "not its material");
        assertTrue(result(new ItemStack(Items.f_42390_), new ItemStack(Items.f_42415_, 5), null).m_41619_(), "not damaged");
        ItemStack enchantedTwin = Game.worn(Items.f_42390_, 10);
        enchantedTwin.m_41663_(Enchantments.UNBREAKING, 1);
        assertTrue(result(worn, enchantedTwin, null).m_41619_(), "an enchanted twin");
        // The twin at damage 1561 adds nothing to one at damage 10, so there is no repair to
        // offer.
        assertTrue(result(Game.worn(Items.f_42390_, 10), Game.worn(Items.f_42390_, 1561), null).m_41619_(), "a twin that does not help");
        assertTrue(result(worn, ItemStack.f_41583_, null).m_41619_(), "nothing to do");
    }

    @Test
    void aBlankNameClearsTheCustomNameAndTheSameNameDoesNothing() {
        ItemStack named = Game.worn(Items.f_42388_, 200).m_41714_(Component.m_237113_("Sting"));
        // A blank rename with nothing on the right must still give a result, one without a custom
        // name.
        ItemStack cleared = result(named, ItemStack.f_41583_, "");
        assertFalse(cleared.m_41619_() || cleared.m_41788_());
        // Renaming to the name the stack already has is no change, so the output stays empty.
        assertTrue(result(named, ItemStack.f_41583_, "Sting").m_41619_());
    }

    @Test
    void anotherModsRefusalLeavesNoEarlierResult() {
        // The listener stays on the shared bus for the rest of this JVM, so any later anvil in
        // these tests with that right-hand item is refused as well.
        NeoForge.EVENT_BUS.addListener((AnvilUpdateEvent event) -> event.setCanceled(event.getRight().m_150930_(Items.f_42417_)));
        AnvilMenu menu = anvil(Game.worn(Items.f_42431_, 10), ItemStack.f_41583_, "Spade");
        // With only a rename there is a result at first, so the next lines show that the refusal
        // clears it and does not leave it in place.
        assertFalse(menu.m_38853_(2).m_7993_().m_41619_());
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42417_, 5));
        assertTrue(menu.m_38853_(2).m_7993_().m_41619_());
    }

    @Test
    void theResultIsTakenWithoutLevels() {
        // With zero levels, a successful take proves the result costs no levels.
        player.f_36078_ = 0;
        AnvilMenu menu = anvil(Game.worn(Items.f_42390_, 1561), new ItemStack(Items.f_42415_, 64), "Pick");
        // Takes the result as this player, as a click would.
        ItemStack taken = menu.m_38853_(2).m_150647_(1, 1, player);
        // A stack at damage 1561 comes out at damage 0 and without the broken mark.
        assertEquals(0, taken.m_41773_());
        assertFalse(ImprovedDamage.isBroken(taken));
        assertEquals("Pick", taken.m_41786_().getString());
        assertEquals(0, player.f_36078_);
        // Five of the 64 material items are used up, which leaves 59.
        assertEquals(59, menu.m_38853_(1).m_7993_().m_41613_());
    }
}
