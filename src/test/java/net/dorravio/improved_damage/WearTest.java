/*
 * Starts NeoForge once for the class and checks how anvils and the mod's enchanter blocks change
 * when anvil results are taken or the block is right-clicked, and whether a worn tool may break a
 * block. JUnit makes a new instance for each test, so each test gets its own Level field. Each
 * test places a block at the same pos, then drives AnvilMenu, Game.use or
 * ServerPlayerGameMode.destroyBlock. It then compares the state left at pos with what the level
 * recorded in levelEvents and sounds. Tests set static fields of ImprovedDamageConfiguration,
 * which @AfterEach puts back.
 */
package net.dorravio.improved_damage;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayerGameMode;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

/** Anvil and enchanter wear, right-click repair and broken tools (NeoForge). */
class WearTest {
    private final Level level = new Level(false);
    private final BlockPos pos = new BlockPos(0, 64, 0);

    @BeforeAll
    static void start() throws Exception {
        Game.start("neoforge", false);
    }

    @AfterEach
    void defaults() {
        // The fields are static and JUnit promises no test order, so a chance of 1.0 or a
        // switched-off repair would otherwise carry into whichever test runs next. Only these
        // three fields are restored.
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 0.12;
        ImprovedDamageConfiguration.ANVIL_REPAIR = true;
        ImprovedDamageConfiguration.BROKEN_TOOLS_BREAK_BLOCKS = false;
    }

    /**
     * Tests compare whole states built this way, so each stage change must keep the direction as
     * well as swap the block.
     */
    private static BlockState facing(Block block, Direction direction) {
        return block.m_49966_().m_61124_(AnvilBlock.f_48764_, direction);
    }

    /**
     * Each call opens a new AnvilMenu at pos. It puts a worn Items.f_42390_ (500) in slot 0 and 64
     * of Items.f_42415_ in slot 1, then returns what slot 2 gives.
     */
    private ItemStack repairAtTheAnvil(Player player) {
        AnvilMenu menu = new AnvilMenu(1, player.m_150109_(), ContainerLevelAccess.m_39289_(level, pos));
        menu.m_38853_(0).m_5852_(Game.worn(Items.f_42390_, 500));
        menu.m_38853_(1).m_5852_(new ItemStack(Items.f_42415_, 64));
        return menu.m_38853_(2).m_150647_(1, 1, player);
    }

    @Test
    void takenResultsWearTheAnvilToTheBrokenAnvilWhichOpensNothing() {
        // At 1.0 every taken result wears the anvil. Three takes lead from Blocks.f_50322_ to
        // BROKEN_ANVIL, and the direction stays EAST.
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 1.0;
        level.m_7731_(pos, facing(Blocks.f_50322_, Direction.EAST), 2);
        Player player = Game.player(level, ItemStack.f_41583_);
        for (int take = 0; take < 3; take++) assertFalse(repairAtTheAnvil(player).m_41619_());
        assertEquals(facing(ImprovedDamageModBlocks.BROKEN_ANVIL.get(), Direction.EAST), level.m_8055_(pos));
        // One event per take; the third, which leaves the broken anvil, differs from the two
        // before it.
        assertEquals(List.of(1030, 1030, 1029), level.levelEvents);
        assertEquals(InteractionResult.FAIL, Game.use(player, level, pos));
        // Neither an empty hand nor Items.f_150998_, which moves an enchanter up a stage, does
        // anything to the broken anvil.
        assertEquals(InteractionResult.FAIL, Game.use(Game.player(level, new ItemStack(Items.f_150998_, 1)), level, pos));
        // f_36096_ stays null here, where after a working anvil it holds an AnvilMenu.
        assertNull(player.f_36096_);
    }

    @Test
    void noWearInCreativeOrAtABlockOutsideTheAnvilTag() {
        ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = 1.0;
        level.m_7731_(pos, facing(Blocks.f_50322_, Direction.NORTH), 2);
        Player creative = Game.player(level, ItemStack.f_41583_);
        creative.m_150110_().f_35937_ = true;
        repairAtTheAnvil(creative);
        assertEquals(facing(Blocks.f_50322_, Direction.NORTH), level.m_8055_(pos));
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2);
        // f_50069_ is a plain block, so taking a result next to it leaves it as it was even at
        // chance 1.0.
        repairAtTheAnvil(Game.player(level, ItemStack.f_41583_));
        assertEquals(Blocks.f_50069_.m_49966_(), level.m_8055_(pos));
        // One event per take is still recorded, two in all, with no third event as in the wearing
        // test.
        assertEquals(List.of(1030, 1030), level.levelEvents);
    }

    @Test
    void ironBlocksBringTheBrokenAnvilBackAndAFourthIsNotUsed() {
        level.m_7731_(pos, facing(ImprovedDamageModBlocks.BROKEN_ANVIL.get(), Direction.WEST), 2);
        // Four items for three stages: each use spends one, which leaves exactly one to show that
        // the fourth use takes nothing.
        Player player = Game.player(level, new ItemStack(Items.f_41913_, 4));
        // Stages run from the broken anvil through f_50324_ and f_50323_ to f_50322_, and each
        // repair plays one sound.
        for (Block stage : List.of(Blocks.f_50324_, Blocks.f_50323_, Blocks.f_50322_)) {
            assertEquals(InteractionResult.SUCCESS, Game.use(player, level, pos));
            assertEquals(facing(stage, Direction.WEST), level.m_8055_(pos));
        }
        assertEquals(List.of(SoundEvents.f_11671_, SoundEvents.f_11671_, SoundEvents.f_11671_), level.sounds);
        // A new anvil is left to the game, which opens it.
        assertEquals(InteractionResult.CONSUME, Game.use(player, level, pos));
        // 4 − 3 = 1 item is left.
        assertEquals(1, player.m_21205_().m_41613_());
        assertTrue(player.f_36096_ instanceof AnvilMenu);
    }

    @Test
    void rightClickRepairKeepsTheItemInCreativeOnlySoundsOnTheClientAndFollowsItsSwitch() {
        Player creative = Game.player(level, new ItemStack(Items.f_41913_, 1));
        creative.m_150110_().f_35937_ = true;
        level.m_7731_(pos, facing(Blocks.f_50324_, Direction.SOUTH), 2);
        Game.use(creative, level, pos);
        // The block still moves up a stage for the creative player, but the stack count stays at
        // 1.
        assertEquals(facing(Blocks.f_50323_, Direction.SOUTH), level.m_8055_(pos));
        assertEquals(1, creative.m_21205_().m_41613_());

        // On a level built with true, the use still answers SUCCESS and plays the sound. The block
        // and the stack are left unchanged.
        Level client = new Level(true);
        client.m_7731_(pos, facing(Blocks.f_50324_, Direction.SOUTH), 2);
        Player onClient = Game.player(client, new ItemStack(Items.f_41913_, 1));
        assertEquals(InteractionResult.SUCCESS, Game.use(onClient, client, pos));
        assertEquals(facing(Blocks.f_50324_, Direction.SOUTH), client.m_8055_(pos));
        assertEquals(List.of(SoundEvents.f_11671_), client.sounds);
        assertEquals(1, onClient.m_21205_().m_41613_());

        // With the switch off, even a broken anvil is refused, and the item is kept.
        ImprovedDamageConfiguration.ANVIL_REPAIR = false;
        Player player = Game.player(level, new ItemStack(Items.f_41913_, 1));
        level.m_7731_(pos, facing(ImprovedDamageModBlocks.BROKEN_ANVIL.get(), Direction.SOUTH), 2);
        assertEquals(InteractionResult.FAIL, Game.use(player, level, pos));
        assertEquals(1, player.m_21205_().m_41613_());
    }

    @Test
    void anAmethystBlockMovesTheEnchanterUpAStage() {
        level.m_7731_(pos, facing(ImprovedDamageModBlocks.BROKEN_ENCHANTER.get(), Direction.EAST), 2);
        Player player = Game.player(level, new ItemStack(Items.f_150998_, 1));
        // One use moves BROKEN_ENCHANTER to DAMAGED_ENCHANTER with its facing kept and spends the
        // single item, which leaves the hand empty.
        assertEquals(InteractionResult.SUCCESS, Game.use(player, level, pos));
        assertEquals(facing(ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get(), Direction.EAST), level.m_8055_(pos));
        assertEquals(List.of(SoundEvents.f_144048_), level.sounds);
        assertTrue(player.m_21205_().m_41619_());
    }

    @Test
    void aBrokenToolBreaksOnlyWhatItIsNotMadeForUnlessAllowed() {
        // The worn tool gets 1561 in Game.worn. It is refused on f_50069_ but allowed on f_50493_
        // directly above, until BROKEN_TOOLS_BREAK_BLOCKS lets it break f_50069_ too.
        Player player = Game.player(level, Game.worn(Items.f_42390_, 1561));
        level.m_7731_(pos, Blocks.f_50069_.m_49966_(), 2);
        level.m_7731_(pos.offset(0, 1, 0), Blocks.f_50493_.m_49966_(), 2);
        assertFalse(ServerPlayerGameMode.destroyBlock(player, level, pos));
        assertTrue(ServerPlayerGameMode.destroyBlock(player, level, pos.offset(0, 1, 0)));
        ImprovedDamageConfiguration.BROKEN_TOOLS_BREAK_BLOCKS = true;
        assertTrue(ServerPlayerGameMode.destroyBlock(player, level, pos));
    }
}
