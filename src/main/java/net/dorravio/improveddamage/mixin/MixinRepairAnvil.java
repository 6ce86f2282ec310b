/*
 * Sponge Mixin for the class_1706 menu that changes three behaviours: its method_24927 check, the
 * block update after a take, and how the result slot is built. After a take, the original block
 * callback is cancelled and replaced with a fixed-chance step to the next block state.
 * method_24928 rebuilds the result from the two input slots. It either repairs the first stack
 * with units from the second, merges two matching items through combinedDamage, or renames;
 * otherwise it leaves the slot empty. field_7776 and field_7774 are shared with the target class
 * through @Shadow.
 */
package net.dorravio.improveddamage.mixin;

import java.util.Map;

import net.dorravio.improveddamage.init.ImprovedDamageModBlocks;
import net.minecraft.class_1657;
import net.minecraft.class_1706;
import net.minecraft.class_1731;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1799;
import net.minecraft.class_1810;
import net.minecraft.class_1821;
import net.minecraft.class_1829;
import net.minecraft.class_1887;
import net.minecraft.class_1890;
import net.minecraft.class_2199;
import net.minecraft.class_2585;
import net.minecraft.class_2680;
import net.minecraft.class_3481;

import org.apache.commons.lang3.StringUtils;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1706.class)
public abstract class MixinRepairAnvil {

	@Shadow public int field_7776; //repair items used
	@Shadow private String field_7774; //new item name

	/**
	 * Replaces the target method outright; it returns true whatever player and flag are passed.
	 */
	@Overwrite
	protected boolean method_24927(class_1657 player, boolean hasStack) {
		return true;
	}

	// replaces the vanilla anvil damage roll with a fixed chance
	@Inject(method = "onTake", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/ContainerLevelAccess;execute(Ljava/util/function/BiConsumer;)V"), cancellable = true)
	protected void onTake(class_1657 player, class_1799 stack, CallbackInfo ci) {
		// Cancelling at the injection point stops the original execute call and the rest of
		// onTake, so only the lambda below touches the block.
		ci.cancel();
		float f = 0.12F;
		((ItemCombinerMenuAccessor) this).getAccess().method_17393((level, pos) -> {
			class_2680 blockstate = level.method_8320(pos);
			// The step happens only when the player's ability flag is clear, the block has the
			// tag, and a random float is below 0.12, so about 12% of takes.
			if (!player.method_31549().field_7477 && blockstate.method_26164(class_3481.field_15486) && player.method_6051().nextFloat() < f) {
				class_2680 blockstate1 = class_2199.method_9346(blockstate);
				level.method_8652(pos, blockstate1, 2);
				// The event id depends on whether the new state is the mod's broken anvil block; a
				// failed roll always sends 1030.
				if (blockstate1.method_27852(ImprovedDamageModBlocks.BROKEN_ANVIL.get())) {
					level.method_20290(1029, pos, 0);
				} else {
					level.method_20290(1030, pos, 0);
				}
			} else {
				level.method_20290(1030, pos, 0);
			}

		});
	}

	// clears the result slot
	private void	setEmptyResult()
	{
		((ItemCombinerMenuAccessor) this).getResultSlots().method_5447(0, class_1799.field_8037);
	}

	@Overwrite
	public void method_24928() {
		ItemCombinerMenuAccessor access = ((ItemCombinerMenuAccessor) this);
		class_1731 results = access.getResultSlots();
		class_1799 itemstack = access.getInputSlots().method_5438(0);


		if (itemstack.method_7960()) {
			setEmptyResult();
		} else {
			class_1799 itemstack1 = itemstack.method_7972();
			class_1799 itemstack2 = access.getInputSlots().method_5438(1);
			Map<class_1887, Integer> map = class_1890.method_8222(itemstack1);

			int l = 0;
			int l1 = 0;
			int j1 = 0;

			this.field_7776 = 0;

			// An undamaged first stack empties the result before the rename code runs, so such
			// items cannot be renamed here.
			if (itemstack1.method_7919() <= 0)
			{
				setEmptyResult();
				return;
			}

			if (!itemstack2.method_7960())
			{
				if (itemstack1.method_7963() && itemstack1.method_7909().method_7878(itemstack, itemstack2))
				{
					// share of the max damage restored per repair item, by tool type
					class_1792 item = itemstack1.method_7909();
					int d;
					if (item instanceof class_1821) {
						d = 2;
					} else if (item instanceof class_1829 || item instanceof class_1794) {
						d = 3;
					} else if (item instanceof class_1743 || item instanceof class_1810) {
						d = 4;
					} else {
						d = 4;
					}

					// Example: max 250, shovel so d is 2, damage 200 gives 125 per unit; damage
					// goes 200, 75, 0 using two units, and the loop stops when k1 reaches 0 or the
					// units run out.
					int k1 = Math.min(itemstack1.method_7919(), itemstack1.method_7936() / d);

					for(l1 = 0; k1 > 0 && l1 < itemstack2.method_7947(); ++l1) {
						int i2 = itemstack1.method_7919() - k1;
						System.out.println(i2);
						itemstack1.method_7974(i2);
						++l;
						k1 = Math.min(itemstack1.method_7919(), itemstack1.method_7936() / d);
					}


					// l1 is the number of units actually consumed, not the full stack size.
					this.field_7776 = l1;
				} else {
					if (!itemstack1.method_31574(itemstack2.method_7909()) || !itemstack1.method_7963()) {
						this.setEmptyResult();
						return;
					}

					if (itemstack1.method_7963()) {
						// The merged damage is kept only when it is lower than the current damage;
						// the change adds 2 to l.
						j1 = combinedDamage(itemstack, itemstack2, itemstack1);
						if (j1 < itemstack1.method_7919()) {
							itemstack1.method_7974(j1);
							l += 2;
						}
					}

					if (itemstack2.method_7942()) {
						setEmptyResult();
						return;
					}
				}
			}


			// A blank name only counts as a change when the stack already has a custom name, which
			// is then removed.
			if (StringUtils.isBlank(this.field_7774)) {
				if (itemstack.method_7938()) {
					j1 = 1;
					l += j1;
					itemstack1.method_7925();
				}
			} else if (!this.field_7774.equals(itemstack.method_7964().getString())) {
				j1 = 1;
				l += j1;
				itemstack1.method_7977(new class_2585(this.field_7774));
			}


			// l counts the changes made; with none, the result is empty.
			if (l <= 0) {
				itemstack1 = class_1799.field_8037;
			}

			if (!itemstack1.method_7960()) {
				// The enchantments read from the copy before any change are written back onto the
				// result.
				class_1890.method_8214(map, itemstack1);
				// The "broken" tag flag is reset only when method_7986 reports false for the
				// result.
				if(itemstack1.method_7948().method_10577("broken") && !itemstack1.method_7986()){
					itemstack1.method_7948().method_10556("broken", false);
				}
			}
			results.method_5447(0, itemstack1);
			((class_1706) (Object) this).method_7623();
		}
	}
	/**
	 * Example: both maxima 250, itemstack at 100 gives remainingFirst 150; a class_1743 at 200
	 * gives remainingSecond -13 and added 17, so the result is 250 - 167 = 83. Negative results
	 * are clamped to 0.
	 */
	private static int combinedDamage(class_1799 itemstack, class_1799 itemstack2, class_1799 itemstack1) {
		int remainingSecond;
		int remainingFirst = itemstack.method_7936() - itemstack.method_7919();
		class_1792 item = itemstack2.method_7909();
		if (item instanceof class_1821) {
			// The second stack counts only half, two thirds or three quarters of its maximum, so a
			// worn one gives a negative remainder.
			remainingSecond = itemstack2.method_7936() / 2 - itemstack2.method_7919();
		} else if (item instanceof class_1829 || item instanceof class_1794) {
			remainingSecond = itemstack2.method_7936() * 2 / 3 - itemstack2.method_7919();
		} else if (item instanceof class_1743 || item instanceof class_1810) {
			remainingSecond = itemstack2.method_7936() * 3 / 4 - itemstack2.method_7919();
		} else {
			remainingSecond = itemstack2.method_7936() * 3 / 4 - itemstack2.method_7919();
		}

		// The bonus is 12 percent of the result's maximum, rounded down by integer division.
		int added = remainingSecond + itemstack1.method_7936() * 12 / 100;
		int total = remainingFirst + added;
		int damage = itemstack1.method_7936() - total;
		if (damage < 0) {
			damage = 0;
		}
		return damage;
	}

}
