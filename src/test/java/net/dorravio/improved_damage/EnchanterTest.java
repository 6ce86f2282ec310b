/*
 * Tests, run on the Fabric client, of the enchanter block and the durability enchantment, and of
 * how the vanilla enchanting table counts bookshelves. Each test builds a table position in a test
 * level and places shelf blocks around it by offsets. Offers are made at a fixed seed and compared
 * with expected(), which rolls the game's own costs for a given shelf count. The costs are
 * therefore equal only when both count the same shelves. ANVIL_BREAK_CHANCE is set to 0.0 or 1.0
 * to make wear certain, and is reset after each test.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.dorravio.improved_damage.blocks.EnchanterBlock;
import net.dorravio.improved_damage.blocks.EnchanterMenu;
import net.dorravio.improved_damage.blocks.EnchanterScreen;
import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.dorravio.improved_damage.init.ImprovedDamageModEnchantments;
import net.dorravio.improved_damage.init.ImprovedDamageModMenus;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EnchantmentTableBlock;
import net.minecraft.world.level.storage.loot.LootParams;

/** The enchanter, the enchanting table's three-layer ring and Durable (Fabric client). */
class EnchanterTest {
    /**
     * With a fixed seed, the menu's offers and expected() come from the same random sequence.
     */
    private static final int SEED = 42;
    private final Level level = new Level(false);
    private final BlockPos table = new BlockPos(0, 64, 0);
    /**
     * Game.player gives 30 levels, the starting point for the level cost checked after enchanting.
     */
    private final Player player = Game.player(level, ItemStack.f_41583_);

    @BeforeAll
    static void start() throws Exception {
        Game.start("fabric", true);
    }

    @AfterEach
    void defaults() {
        // Tests set the chance to 0.0 or 1.0; this puts back the 0.12 default that other tests
        // expect.
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 0.12;
    }

    private void place(Block block) {
        level.m_7731_(table, block.m_49966_(), 2);
    }

    /**
     * Offsets are relative to the table, so y of 2 is the third layer counted from the table's own
     * layer.
     */
    private void shelf(int x, int y, int z) {
        level.m_7731_(table.offset(x, y, z), Blocks.f_50078_.m_49966_(), 2);
    }

    /** The costs a menu at the table offers for a diamond pickaxe, at a fixed seed. */
    private static int[] offers(EnchantmentMenu menu) {
        // The seed goes in first. The lapis is then placed before the item, so the costs computed
        // when slot 0 fills use that seed. The copy keeps them from later changes.
        menu.m_7511_(0, SEED);
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42534_, 3));
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42390_));
        return menu.f_39446_.clone();
    }

    /** What the game offers at that seed for that many bookshelves. */
    private static int[] expected(int shelves) {
        RandomSource random = RandomSource.m_216327_();
        // A fresh random source on the same seed, so the rolls match the menu's.
        random.m_188584_(SEED);
        int[] costs = new int[3];
        for (int slot = 0; slot < 3; slot++) {
            costs[slot] = EnchantmentHelper.m_220287_(random, slot, shelves, new ItemStack(Items.f_42390_));
            // As in the game, an offer below its slot number plus one is dropped to 0; for example
            // a cost of 2 in slot 2 becomes 0.
            if (costs[slot] < slot + 1) costs[slot] = 0;
        }
        return costs;
    }

    private EnchanterMenu enchanter() {
        // A real level access, so the menu's validity and wear checks look at the block at the
        // table position.
        return new EnchanterMenu(1, player.m_150109_(), ContainerLevelAccess.m_39289_(level, table));
    }

    @Test
    void aPlacedEnchanterFacesThePlayerDropsItselfAndOpensItsScreen() {
        Block enchanter = ImprovedDamageModBlocks.ENCHANTER.get();
        player.yRot = 90; // facing west
        player.m_21008_(net.minecraft.world.InteractionHand.MAIN_HAND, new ItemStack(enchanter));
        // Using the block below, on its top face, places the held enchanter at the table position.
        Game.use(player, level, table.offset(0, -1, 0));
        // The player faces west, so the placed enchanter faces east, toward the player.
        assertEquals(enchanter.m_49966_().m_61124_(EnchanterBlock.FACING, Direction.EAST), level.m_8055_(table));
        assertEquals(5, enchanter.m_5940_(level.m_8055_(table), level, table, null).boxes().size());
        var drops = enchanter.m_49635_(level.m_8055_(table), new LootParams.Builder(null));
        assertTrue(drops.size() == 1 && drops.get(0).m_150930_(enchanter.m_5456_()));

        // Using a working enchanter opens EnchanterMenu on the server and EnchanterScreen on the
        // client.
        assertEquals(InteractionResult.CONSUME, Game.use(player, level, table));
        assertTrue(player.f_36096_ instanceof EnchanterMenu);
        assertTrue(Minecraft.m_91087_().f_91080_ instanceof EnchanterScreen screen && screen.getMenu().m_6772_() == ImprovedDamageModMenus.ENCHANTER.get());

        player.f_36096_ = null;
        place(ImprovedDamageModBlocks.BROKEN_ENCHANTER.get());
        // A broken enchanter refuses to open, so the player is left with no menu.
        assertEquals(InteractionResult.FAIL, Game.use(player, level, table));
        assertNull(player.f_36096_);
    }

    @Test
    void theEnchanterCountsTheThirdLayerLikeTheTableEnchantsAndWears() {
        place(ImprovedDamageModBlocks.ENCHANTER.get());
        // Five shelves on the table's layer, plus one on the layer above, make 6.
        for (int x = -2; x <= 2; x++) shelf(x, 0, -2);
        shelf(-2, 1, 0);
        assertArrayEquals(expected(6), offers(enchanter()));
        // Four more on the third layer bring the count to 10, and the matching costs show that the
        // enchanter counts that layer.
        for (int x = -2; x <= 1; x++) shelf(x, 2, 2);
        EnchanterMenu menu = enchanter();
        int[] costs = offers(menu);
        assertArrayEquals(expected(10), costs);
        assertTrue(costs[2] > expected(6)[2]);
        // The vanilla table, given the same ring, offers the same costs, so it counts the third
        // layer too.
        place(Blocks.f_50201_);
        assertArrayEquals(costs, offers(new EnchantmentMenu(1, player.m_150109_(), ContainerLevelAccess.m_39289_(level, table))));

        place(ImprovedDamageModBlocks.ENCHANTER.get());
        // A chance of 1.0 makes the wear certain.
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 1.0;
        assertTrue(menu.m_6366_(player, 2));
        assertTrue(menu.m_38853_(0).m_7993_().m_41793_());
        // The third offer costs three levels, so 30 becomes 27.
        assertEquals(27, player.f_36078_);
        assertTrue(level.m_8055_(table).m_60713_(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get()));
    }

    @Test
    void aBlockedShelfDoesNotCountNorDoesAnItemThatCannotBeEnchantedChanceZeroKeepsTheStageAndABrokenOneClosesTheMenu() {
        place(ImprovedDamageModBlocks.ENCHANTER.get());
        // The block placed at x 1 stands between the table and the shelf at x 2, so that shelf is
        // not counted. Only the third-layer shelf counts, which gives expected(1).
        shelf(2, 0, 0);
        level.m_7731_(table.offset(1, 0, 0), Blocks.f_50069_.m_49966_(), 2);
        shelf(2, 2, 2);
        EnchanterMenu menu = enchanter();
        assertArrayEquals(expected(1), offers(menu));
        // A chance of 0.0 lets the enchant go through while the block keeps its stage.
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 0.0;
        assertTrue(menu.m_6366_(player, 0));
        assertTrue(level.m_8055_(table).m_60713_(ImprovedDamageModBlocks.ENCHANTER.get()));
        menu.m_38853_(0).m_5852_(new ItemStack(Items.f_42415_));
        // An item that cannot be enchanted clears all three offers to 0.
        assertArrayEquals(new int[3], menu.f_39446_);
        assertTrue(menu.m_6875_(player));
        place(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get());
        // Puts fresh items in place, so there is an offer to enchant from the damaged stage.
        offers(menu);
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 1.0;
        assertTrue(menu.m_6366_(player, 0));
        // The damaged stage wore to one that no longer keeps the menu valid.
        assertFalse(menu.m_6875_(player));
        place(Blocks.f_50069_);
        // A block that is not an enchanter is not valid either.
        assertFalse(menu.m_6875_(player));
    }

    @Test
    void theTablesParticlesComeFromTheThirdLayer() {
        place(Blocks.f_50201_);
        // The five shelves sit only on the third layer, so any particles must come from it.
        for (int x = -2; x <= 2; x++) shelf(x, 2, -2);
        RandomSource random = RandomSource.m_216327_();
        // 200 random display ticks give the random rolls room to produce at least one particle,
        // which the test level counts.
        for (int tick = 0; tick < 200; tick++) ((EnchantmentTableBlock) Blocks.f_50201_).m_214162_(level.m_8055_(table), level, table, random);
        assertTrue(level.particles > 0);
    }

    @Test
    void durableIsRegisteredUpToLevelThree() {
        // Durable goes up to level 3 and is registered under the mod's namespace.
        assertEquals(3, ImprovedDamageModEnchantments.DURABLE.get().m_6586_());
        assertEquals("improved_damage:durable", net.minecraft.core.registries.BuiltInRegistries.f_256876_.m_7981_(ImprovedDamageModEnchantments.DURABLE.get()).toString());
    }
}
