package net.dorravio.improved_damage;

import com.mojang.authlib.GameProfile;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.ToIntFunction;

import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.configuration.RepairAmounts;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantments;

import org.jetbrains.annotations.Nullable;

/**
 * Checks the anvil repairs in the running game and writes the results to the log.
 *
 * <p>Turned on with {@code -Dimproved_damage.selftest=true}; with
 * {@code -Dimproved_damage.selftest.exit=true} the server is stopped once the checks are done.
 * The repair amount settings in force before the run are put back afterwards.
 */
public final class SelfTest {
	public static final boolean ENABLED = Boolean.getBoolean("improved_damage.selftest");
	public static final boolean EXIT = Boolean.getBoolean("improved_damage.selftest.exit");

	/** The experience levels the player is given before each take. */
	private static final int LEVELS = 30;

	/** Whether another mod listens on the loader's anvil event. */
	public static boolean otherModListening;

	/** The report is written. */
	public static volatile boolean finished;

	private static int pass, fail, takes, levelsTaken, highestCost;

	private SelfTest() {}

	/** What was taken from the result slot, and how many items of the second slot were used. */
	private static record Outcome(ItemStack taken, int used) {}

	/** An item and the material that is used to repair it. */
	private static record Tool(String name, ItemStack stack, Item material) {}

	public static void run(MinecraftServer server) {
		pass = fail = takes = levelsTaken = highestCost = 0;
		var stateCfg = ImprovedDamageConfiguration.REPAIR_AMOUNTS_ENABLED;
		var cfgList = ImprovedDamageConfiguration.REPAIR_AMOUNTS;
		ImprovedDamage.LOGGER.info("[DO selftest] START the config file gave repair_amounts_enabled={} repair_amounts={}", stateCfg, cfgList);
		try {
			var player = scratchPlayer(server);
			var tools = tools();
			amounts(true, "[]");
			// The default amounts: a quarter, a third on swords and hoes, a half on shovels.
			for (var tool : tools) {
				compare("default = 2.0.1: " + tool.name(), player, tool, SelfTest::released);
			}
			twins(player, "default = 2.0.1");
			rename(player);
			// With the switch off the game's own quarter applies, whatever the list says.
			amounts(false, "[minecraft:diamond_pickaxe=1, #minecraft:swords=1]");
			for (var tool : tools) {
				compare("switch off = the game: " + tool.name(), player, tool, stack -> stack.m_41776_() / 4);
			}
			twins(player, "switch off, two of a kind = 2.0.1");
			leftToTheGame(player);
			listed(player);
			otherMod(player);
			foreignResult(player);
			check("anvil work costs no levels", levelsTaken == 0 && highestCost == 0,
				levelsTaken + " levels taken over " + takes + " results, highest cost shown " + highestCost);
		} catch (RuntimeException e) {
			fail++;
			ImprovedDamage.LOGGER.error("[DO selftest] FAIL threw", e);
		} finally {
			amounts(stateCfg, cfgList);
			ImprovedDamage.LOGGER.info("[DO selftest] DONE pass={} fail={}", pass, fail);
			finished = true;
			if (EXIT && server.m_6982_()) {
				server.m_7570_(false);
			}
		}
	}

	/** Repairs the tool at several damages with several amounts of material and compares each result
	 * with the game's repair loop at the given amount per unit. */
	private static void compare(String name, Player player, Tool tool, ToIntFunction<ItemStack> perMaterial) {
		var max = tool.stack().m_41776_();
		List<String> wrong = new ArrayList<>();
		int cases = 0, fromBroken = 0, fromWorn = 0, leftAfterOne = 0;
		for (var damage : new int[] { 1, max / 3, max - 1, max }) {
			for (var offered : new int[] { 1, 2, 64 }) {
				var input = worn(tool.stack(), damage);
				var want = repairLoop(damage, offered, perMaterial.applyAsInt(input));
				var wantBroken = damage == max && want[1] > 0;

				var got = work(player, input, new ItemStack(tool.material(), offered), null);
				var same = want[0] == 0
					? got.taken().m_41619_()
					: !got.taken().m_41619_() && got.used() == want[0] && got.taken().m_41773_() == want[1]
						&& ImprovedDamage.isBroken(got.taken()) == wantBroken;
				if (!same) {
					wrong.add("damage " + damage + " with " + offered + " offered: expected " + want[0] + " used and "
						+ want[1] + " left" + (wantBroken ? ", broken" : "") + ", was " + describe(got));
				}
				cases++;
				if (damage == max && offered == 64) fromBroken = got.used();
				if (damage == max - 1 && offered == 64) fromWorn = got.used();
				if (damage == max && offered == 1) leftAfterOne = got.taken().m_41773_();
			}
		}
		check(name, wrong.isEmpty(), wrong.isEmpty()
			? cases + " repairs; durability " + max + ": broken takes " + fromBroken + " units, worn to "
				+ (max - 1) + " takes " + fromWorn + ", one unit on a broken one leaves " + leftAfterOne
				+ " damage"
			: String.join("; ", wrong));
	}

	/** Repairs an item with a worn one of its own kind. */
	private static void twins(Player player, String name) {
		for (var item : new Item[] { Items.f_42390_, Items.f_42389_, Items.f_42388_ }) {
			var input = worn(new ItemStack(item), 1000);
			var twin = worn(new ItemStack(item), 300);
			var want = releasedTwin(input, twin);
			var got = work(player, input, twin, null);
			check(name + ": two of " + id(item), !got.taken().m_41619_() && got.taken().m_41773_() == want && got.used() == 1,
				"1000 and 300 damage: expected " + want + " left and the twin gone, was " + describe(got));
		}
	}

	/** Renaming alone keeps the damage as it was. */
	private static void rename(Player player) {
		var sword = worn(new ItemStack(Items.f_42388_), 200);
		var got = work(player, sword, ItemStack.f_41583_, "Sting");
		check("default = 2.0.1: renaming alone", !got.taken().m_41619_() && "Sting".equals(got.taken().m_41786_().getString()) && got.taken().m_41773_() == 200,
			"named \"" + got.taken().m_41786_().getString() + "\", " + describe(got));
	}

	/** With the switch off, what the game finds too expensive is still repaired, a repair adds nothing
	 * to the item's earlier work, and repairing and renaming can be done in one go. */
	private static void leftToTheGame(Player player) {
		var diamonds = new ItemStack(Items.f_42415_, 64);
		amounts(false, "[]");

		var costly = worn(new ItemStack(Items.f_42390_), 1000);
		costly.m_41742_(39);
		var expensive = work(player, costly, diamonds, null);
		check("switch off: what the game finds too expensive is still repaired", !expensive.taken().m_41619_() && expensive.used() == 3
			&& expensive.taken().m_41773_() == 0 && expensive.taken().m_41610_() == 39,
			"earlier work 39, damage 1000: " + describe(expensive) + ", earlier work now " + expensive.taken().m_41610_());

		var used = worn(new ItemStack(Items.f_42390_), 500);
		used.m_41742_(3);
		var kept = work(player, used, diamonds, null);
		check("switch off: a repair adds nothing to the item's earlier work", !kept.taken().m_41619_() && kept.taken().m_41610_() == 3,
			"earlier work 3 before, " + kept.taken().m_41610_() + " after; " + describe(kept));

		var named = work(player, worn(new ItemStack(Items.f_42390_), 500), diamonds, "Pick");
		check("switch off: repairing and renaming in one go", !named.taken().m_41619_() && named.used() == 2
			&& named.taken().m_41773_() == 0 && "Pick".equals(named.taken().m_41786_().getString()),
			"named \"" + named.taken().m_41786_().getString() + "\", " + describe(named));
	}

	/** The repair amounts list: listed items, tags, their order, entries that cannot be read, unknown
	 * names, and the switch. */
	private static void listed(Player player) {
		var diamonds = new ItemStack(Items.f_42415_, 64);
		var brokenPickaxe = worn(new ItemStack(Items.f_42390_), 1561);
		var brokenSword = worn(new ItemStack(Items.f_42388_), 1561);

		// A listed item takes the listed number of units for a full repair.
		amounts(true, "[minecraft:diamond_pickaxe=2]");
		var whole = work(player, brokenPickaxe, diamonds, null);
		var half = work(player, brokenPickaxe, new ItemStack(Items.f_42415_), null);
		check("list: minecraft:diamond_pickaxe=2", whole.used() == 2 && whole.taken().m_41773_() == 0
			&& !ImprovedDamage.isBroken(whole.taken())
			&& half.used() == 1 && half.taken().m_41773_() == 780 && ImprovedDamage.isBroken(half.taken()),
			"broken with 64 offered: " + describe(whole) + "; broken with 1 offered: " + describe(half));

		// An item that is not listed keeps the default.
		var other = work(player, brokenSword, diamonds, null);
		check("list: an item that is not listed keeps the default", other.used() == 4 && other.taken().m_41773_() == 0,
			"broken diamond sword: " + describe(other));

		// A tag applies to every item in it.
		amounts(true, "[#minecraft:swords=1]");
		var diamondSword = work(player, brokenSword, diamonds, null);
		var ironSword = work(player, worn(new ItemStack(Items.f_42383_), 250), new ItemStack(Items.f_42416_, 64), null);
		var pickaxe = work(player, brokenPickaxe, diamonds, null);
		check("list: #minecraft:swords=1", diamondSword.used() == 1 && diamondSword.taken().m_41773_() == 0
			&& ironSword.used() == 1 && ironSword.taken().m_41773_() == 0
			&& pickaxe.used() == 5,
			"broken diamond sword: " + describe(diamondSword) + "; broken iron sword: " + describe(ironSword)
			+ "; broken diamond pickaxe, not a sword: " + describe(pickaxe));

		// The item's own entry beats its tag's.
		amounts(true, "[#minecraft:swords=1, minecraft:diamond_sword=5]");
		diamondSword = work(player, brokenSword, diamonds, null);
		ironSword = work(player, worn(new ItemStack(Items.f_42383_), 250), new ItemStack(Items.f_42416_, 64), null);
		check("list: the item's own entry beats its tag's", diamondSword.used() == 5 && diamondSword.taken().m_41773_() == 0
			&& ironSword.used() == 1,
			"[#minecraft:swords=1, minecraft:diamond_sword=5]: broken diamond sword " + describe(diamondSword)
			+ "; broken iron sword " + describe(ironSword));

		// Of two tags of one item, the first one in the list counts for it.
		amounts(true, "[#minecraft:tools=2, #minecraft:swords=6]");
		diamondSword = work(player, brokenSword, diamonds, null);
		check("list: of two tags the first one listed counts", diamondSword.used() == 2 && diamondSword.taken().m_41773_() == 0,
			"[#minecraft:tools=2, #minecraft:swords=6]: broken diamond sword " + describe(diamondSword));

		// A hand-edited list has wrong entries in it, and the rest of it still works without them.
		var skipped = amounts(true,
			"[minecraft:diamond_pickaxe=2, nonsense, minecraft:stick=0, #minecraft:swords=x, =3, Bad Id=2, minecraft:diamond_pickaxe=9, minecraft:iron_pickaxe = 3 ]");
		whole = work(player, brokenPickaxe, diamonds, null);
		var iron = work(player, worn(new ItemStack(Items.f_42385_), 250), new ItemStack(Items.f_42416_, 64), null);
		check("list: entries that cannot be read are skipped", skipped == 6 && whole.used() == 2
			&& iron.used() == 3 && iron.taken().m_41773_() == 0,
			skipped + " of 8 entries skipped; broken diamond pickaxe " + describe(whole) + "; broken iron pickaxe "
			+ describe(iron));

		// Item and tag names the game does not have are reported.
		amounts(true, "[minecraft:no_such_item=2, #minecraft:no_such_tag=2, minecraft:diamond=1, #minecraft:swords=1]");
		var unknown = RepairAmounts.unknownNames();
		check("list: names the game does not have are found", unknown.equals(List.of("minecraft:no_such_item", "#minecraft:no_such_tag")),
			"reported " + unknown);

		// Without the switch the list is not used.
		amounts(false, "[minecraft:diamond_pickaxe=2]");
		whole = work(player, brokenPickaxe, diamonds, null);
		check("list: not used while the switch is off", whole.used() == 5 && whole.taken().m_41773_() == 0,
			"[minecraft:diamond_pickaxe=2] but switched off: broken diamond pickaxe " + describe(whole));
	}

	/** Another mod's answer to, or refusal on, the loader's anvil event stands, with the switch on and
	 * off. Skipped where no such mod is listening. */
	private static void otherMod(Player player) {
		if (!otherModListening) {
			ImprovedDamage.LOGGER.info("[DO selftest] SKIP another mod on the loader's anvil event (this loader has none)");
			return;
		}
		var gold = new ItemStack(Items.f_42417_, 64);
		for (var enabled : new boolean[] { true, false }) {
			var mode = enabled ? "repair amounts on" : "repair amounts off";
			amounts(enabled, "[]");
			var hoe = work(player, worn(new ItemStack(Items.f_42434_), 32), gold, null);
			check("another mod's answer to the anvil event stands, " + mode, !hoe.taken().m_41619_() && hoe.used() == 1
				&& hoe.taken().m_41773_() == 0 && !ImprovedDamage.isBroken(hoe.taken()),
				"it mends a golden hoe with one ingot for 7 levels: broken hoe " + describe(hoe));
			// A refusal instead of an answer comes through too.
			var shovel = work(player, worn(new ItemStack(Items.f_42431_), 10), gold, null);
			check("another mod's refusal on the anvil event stands, " + mode, shovel.taken().m_41619_(),
				"it cancels golden shovels: " + describe(shovel));
		}
	}

	/** A result put straight into the result slot with a cost of 5 is seen to: no cost is shown and no
	 * levels are taken. */
	private static void foreignResult(Player player) {
		amounts(true, "[]");
		var menu = new AnvilMenu(0, player.m_150109_());
		var broken = worn(new ItemStack(Items.f_42386_), 250);
		menu.m_38853_(0).m_5852_(broken);
		var mended = broken.m_41777_();
		mended.m_41721_(0);
		menu.m_38853_(2).m_5852_(mended);
		menu.m_7511_(0, 5);
		((AnvilAftercare) menu).improved_damage$afterResult();
		var cost = menu.m_39028_();
		player.f_36078_ = LEVELS;
		var taken = menu.m_38853_(2).m_150647_(1, 1, player);
		check("a result another mod put in the slot is seen to", cost == 0 && player.f_36078_ == LEVELS
			&& !taken.m_41619_() && taken.m_41773_() == 0 && !ImprovedDamage.isBroken(taken),
			"a broken iron axe it mended for 5 levels: cost shown " + cost + ", levels taken "
			+ (LEVELS - player.f_36078_) + ", " + describe(new Outcome(taken, 0)));
	}

	/** Puts the two items into a fresh anvil, renames the result when {@code name} is not null, and
	 * takes the result with the player at {@link #LEVELS} levels. */
	private static Outcome work(Player player, ItemStack input, ItemStack second, @Nullable String name) {
		var menu = new AnvilMenu(0, player.m_150109_());
		menu.m_38853_(0).m_5852_(input.m_41777_());
		menu.m_38853_(1).m_5852_(second.m_41777_());
		if (name != null) menu.m_39020_(name);
		// The highest cost shown over all runs.
		highestCost = Math.max(highestCost, menu.m_39028_());

		player.f_36078_ = LEVELS;
		var taken = menu.m_38853_(2).m_150647_(1, 1, player);
		if (taken.m_41619_()) return new Outcome(taken, 0);
		takes++;
		levelsTaken += LEVELS - player.f_36078_;
		// The units used are read off what is left in the second slot.
		return new Outcome(taken, second.m_41613_() - menu.m_38853_(1).m_7993_().m_41613_());
	}

	private static Player scratchPlayer(MinecraftServer server) {
		var id = UUID.nameUUIDFromBytes("improved_damage selftest".getBytes(StandardCharsets.UTF_8));
		// A player that is neither a spectator nor in creative mode.
		return new Player(server.m_129783_(), BlockPos.f_121853_, 0, new GameProfile(id, "do_selftest")) {
			@Override
			public boolean m_5833_() {
				return false;
			}

			@Override
			public boolean m_7500_() {
				return false;
			}
		};
	}

	private static List<Tool> tools() {
		var mending = new ItemStack(Items.f_42390_);
		mending.m_41663_(Enchantments.f_44962_, 1);
		return List.of(
			tool(Items.f_42390_, Items.f_42415_),
			tool(Items.f_42389_, Items.f_42415_),
			tool(Items.f_42388_, Items.f_42415_),
			tool(Items.f_42392_, Items.f_42415_),
			tool(Items.f_42391_, Items.f_42415_),
			tool(Items.f_42385_, Items.f_42416_),
			tool(Items.f_42430_, Items.f_42417_),
			tool(Items.f_42421_, Items.f_42647_),
			tool(Items.f_42473_, Items.f_42415_),
			tool(Items.f_42741_, Items.f_42714_),
			tool(Items.f_42740_, Items.f_42647_),
			new Tool("diamond_pickaxe with Mending", mending, Items.f_42415_));
	}

	private static Tool tool(Item item, Item material) {
		return new Tool(id(item), new ItemStack(item), material);
	}

	/** A copy with the given damage, marked broken when the damage reaches the maximum. */
	private static ItemStack worn(ItemStack stack, int damage) {
		var copy = stack.m_41777_();
		copy.m_41721_(damage);
		if (damage >= copy.m_41776_()) ImprovedDamage.setBroken(copy, true);
		return copy;
	}

	/** Sets the switch and the list and loads the list. Returns how many entries were skipped. */
	private static int amounts(boolean enabled, String list) {
		ImprovedDamageConfiguration.REPAIR_AMOUNTS_ENABLED = enabled;
		ImprovedDamageConfiguration.REPAIR_AMOUNTS = list;
		return RepairAmounts.load(list);
	}

	/** The game's repair loop with a fixed amount per unit. Returns the units used and the damage
	 * left. */
	private static int[] repairLoop(int damage, int offered, int perMaterial) {
		var repaired = Math.min(damage, perMaterial);
		var used = 0;
		while (repaired > 0 && used < offered) {
			damage -= repaired;
			repaired = Math.min(damage, perMaterial);
			used++;
		}
		return new int[] { used, damage };
	}

	/** The default amount per unit: a quarter of the durability, a third on swords and hoes, a half on
	 * shovels. */
	private static int released(ItemStack stack) {
		var item = stack.m_41720_();
		var divisor = item instanceof ShovelItem ? 2 : item instanceof SwordItem || item instanceof HoeItem ? 3 : 4;
		return stack.m_41776_() / divisor;
	}

	/** The damage expected when an item is repaired with a worn one of its own kind. */
	private static int releasedTwin(ItemStack input, ItemStack twin) {
		var item = twin.m_41720_();
		var kept = item instanceof ShovelItem ? twin.m_41776_() / 2
			: item instanceof SwordItem || item instanceof HoeItem ? twin.m_41776_() * 2 / 3
				: twin.m_41776_() * 3 / 4;
		var total = (input.m_41776_() - input.m_41773_()) + kept - twin.m_41773_() + input.m_41776_() * 12 / 100;
		return Math.max(input.m_41776_() - total, 0);
	}

	private static void check(String name, boolean ok, String detail) {
		if (ok) {
			pass++;
			ImprovedDamage.LOGGER.info("[DO selftest] PASS {} ({})", name, detail);
		} else {
			fail++;
			ImprovedDamage.LOGGER.error("[DO selftest] FAIL {} ({})", name, detail);
		}
	}

	private static String describe(Outcome outcome) {
		return outcome.taken().m_41619_()
			? "no result"
			: outcome.used() + " used, " + outcome.taken().m_41773_() + " of "
				+ outcome.taken().m_41776_() + " damage left" + (ImprovedDamage.isBroken(outcome.taken()) ? ", broken" : "");
	}

	private static String id(Item item) {
		return BuiltInRegistries.f_257033_.m_7981_(item).m_135815_();
	}
}
