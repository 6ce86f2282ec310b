/*
 * Mixin into AnvilMenu that takes over how the anvil builds its result, when the result may be
 * taken, and what happens to the anvil block on a take. createResult computes the
 * improved_damage$leftToGame flag each time: a material repair with repair amounts disabled is
 * left to the game's own code, and every other case is cancelled and handled by another mod's hook
 * or by createOwnResult. improved_damage$afterResult runs after a result exists, consumes that
 * flag, and may rebuild the result, zero f_39002_, or fix repair cost and broken state. The static
 * helpers supply the per-unit repair and combine arithmetic.
 */
package net.dorravio.improved_damage.mixin;

import java.util.Map;

import net.dorravio.improved_damage.AnvilAftercare;
import net.dorravio.improved_damage.ImprovedDamage;
import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.dorravio.improved_damage.configuration.RepairAmounts;
import net.dorravio.improved_damage.init.ImprovedDamageModBlocks;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AnvilMenu;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.ResultContainer;
import net.minecraft.world.item.HoeItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.ShovelItem;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.state.BlockState;

import org.apache.commons.lang3.StringUtils;
import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(value = AnvilMenu.class, priority = 1500)
public abstract class MixinRepairAnvil implements AnvilAftercare {

    /**
     * Written only by createOwnResult: reset to 0, then set to the number of material units used,
     * so combining and renaming leave it at 0.
     */
    @Shadow
    public int f_39000_;

    /**
     * Pending name text: a blank value means "remove the custom name", anything else is compared
     * with the input's current display string.
     */
    @Shadow
    private String f_39001_;

    /**
     * Zeroed on every result this mixin produces; improved_damage$afterResult reads it to tell
     * whether the game's own material repair came out at 40 or more.
     */
    @Shadow
    @Final
    private DataSlot f_39002_;

    /** True while we left a material repair to the game's own code and expect its result to land. */
    @Unique
    private boolean improved_damage$leftToGame;


    @Inject(method = "mayPickup", at = @At("HEAD"), cancellable = true)
    protected void mayPickup(Player player, boolean hasStack, CallbackInfoReturnable<Boolean> callbackInfoReturnable) {
        // Set at HEAD and never conditional, so the original pickup checks are skipped and taking
        // the result is always allowed.
        callbackInfoReturnable.setReturnValue(true);
    }


    @Inject(method = "onTake", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/ContainerLevelAccess;execute(Ljava/util/function/BiConsumer;)V"), cancellable = true)
    protected void onTake(Player player, ItemStack itemStack, CallbackInfo ci) {
        // Cancelling at the ContainerLevelAccess execute call skips that call and the remainder of
        // the original method; the lambda below stands in for the skipped block step.
        ci.cancel();
        float breakChance = (float)ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE;
        ((ItemCombinerMenuAccessor) this).getAccess().m_39292_((level, blockPos) -> {
            BlockState blockstate = level.m_8055_(blockPos);
            // The anvil degrades only when the player's f_35937_ flag is false, the block is in
            // BlockTags.f_13033_, and the random roll falls below the configured chance.
            if (!player.m_150110_().f_35937_ && blockstate.m_204336_(BlockTags.f_13033_) && player.m_217043_().m_188501_() < breakChance) {
                BlockState state2 = AnvilBlock.m_48824_(blockstate);
                // A null next state means there is nothing further to degrade to, so the block is
                // removed instead.
                if (state2 == null) {
                    level.m_7471_(blockPos, false);
                    level.m_46796_(1029, blockPos, 0);
                } else {
                    level.m_7731_(blockPos, state2, 2);
                    // Reaching the mod's BROKEN_ANVIL state plays event 1029, as removal does; any
                    // other next state plays 1030.
                    level.m_46796_(state2.m_60713_(ImprovedDamageModBlocks.BROKEN_ANVIL.get()) ? 1029 : 1030, blockPos, 0);
                }
            } else {
                level.m_46796_(1030, blockPos, 0);
            }

        });
    }

    /**
     * Shared rejection path: clears result slot 0 and zeroes f_39002_ so no stale result or value
     * remains.
     */
    @Unique
    private void setEmptyResult() {
        ((ItemCombinerMenuAccessor) this).getResultSlots().m_6836_(0, ItemStack.f_41583_);
        this.f_39002_.m_6422_(0);
    }

    @Inject(method = "createResult", at = @At("HEAD"), cancellable = true)
    public void createResult(CallbackInfo ci) {
        ItemStack input = ((ItemCombinerMenuAccessor) this).getInputSlots().m_8020_(0);
        ItemStack combineStack = ((ItemCombinerMenuAccessor) this).getInputSlots().m_8020_(1);

        // Recomputed on every call, so a value left from an earlier input never carries over.
        this.improved_damage$leftToGame = !ImprovedDamageConfiguration.REPAIR_AMOUNTS_ENABLED && isMaterialRepair(input, combineStack);
        if (this.improved_damage$leftToGame) {
            // Leave the material repair to the game's own calculation, but first
            // clear any result we may have left over from handling another input.
            ((ItemCombinerMenuAccessor) this).getResultSlots().m_6836_(0, ItemStack.f_41583_);
            // Returning without cancelling lets the original createResult run after this
            // injection.
            return;
        }

        ci.cancel();

        if (input.m_41619_()) {
            this.setEmptyResult();
            return;
        }

        // The hook receives the menu, both inputs, the result container, the pending name and the
        // player; when it returns true, whatever it placed in the result slots is kept.
        if (ImprovedDamage.ANVIL_EVENT.decidedByAnotherMod((AnvilMenu)(Object)this, input, combineStack, ((ItemCombinerMenuAccessor) this).getResultSlots(), f_39001_, ((ItemCombinerMenuAccessor) this).getPlayer())) {
            // Another mod decided the result; it costs nothing here.
            this.f_39002_.m_6422_(0);
            return;
        }

        createOwnResult(input, combineStack);
    }

    /**
     * Builds the anvil result ourselves: configurable material repair and the custom
     * combine math.
     */
    @Unique
    private void createOwnResult(ItemStack input, ItemStack combineStack) {
        ResultContainer resultSlots = ((ItemCombinerMenuAccessor) this).getResultSlots();
        // All edits go to a copy, so the input stack stays untouched until the player takes the
        // result.
        ItemStack resultCopy = input.m_41777_();

        // Enchantments are captured before any change and written back at the end.
        Map<Enchantment, Integer> enchants = EnchantmentHelper.m_44831_(resultCopy);

        this.f_39000_ = 0;
        int materialCost = 0;
        // Example: input displayed as "Pick" with pending text "Pick" gives false; blank text
        // gives true only when the input's m_41788_ is true.
        boolean renameChanged = StringUtils.isBlank(this.f_39001_)
                ? input.m_41788_()
                : !this.f_39001_.equals(input.m_41786_().getString());

        if (!combineStack.m_41619_()) {
            if (resultCopy.m_41763_() && resultCopy.m_41773_() > 0) {
                if (resultCopy.m_41720_().m_6832_(input, combineStack)) {
                    int amountPer = repairedPerMaterial(resultCopy);
                    int toDamage = Math.min(resultCopy.m_41773_(), amountPer);
                    // Example with repair amounts disabled, maximum 250 (62 per unit), damage 200
                    // and five units: 200, 138, 76, 14, 0, so four units are used and the fifth
                    // stays.
                    while (toDamage > 0 && materialCost < combineStack.m_41613_()) {
                        int newDamage = resultCopy.m_41773_() - toDamage;
                        resultCopy.m_41721_(newDamage);
                        ++materialCost;
                        toDamage = Math.min(resultCopy.m_41773_(), amountPer);
                    }
                    this.f_39000_ = materialCost;
                } else {
                    // A different item, or an enchanted second stack, yields no result.
                    if (!resultCopy.m_150930_(combineStack.m_41720_()) || combineStack.m_41793_()) {
                        this.setEmptyResult();
                        return;
                    }

                    int combined = combinedDamage(input, combineStack, resultCopy);
                    if (combined < resultCopy.m_41773_()) {
                        resultCopy.m_41721_(combined);
                        materialCost += 2;
                    }
                }
            } else {
                this.setEmptyResult();
                return;
            }
        }

        // This runs before the rename step, so a rename cannot rescue a second stack that did
        // nothing.
        if (!combineStack.m_41619_() && materialCost == 0) {
            this.setEmptyResult();
            return;
        }

        if (renameChanged) {
            ++materialCost;
            if (StringUtils.isBlank(this.f_39001_)) {
                resultCopy.m_41787_();
            } else {
                resultCopy.m_41714_(Component.m_237113_(this.f_39001_));
            }
        }

        // Reached with cost 0 only when the second slot is empty and the name is unchanged.
        if (materialCost <= 0) {
            this.setEmptyResult();
            return;
        }

        EnchantmentHelper.m_44865_(enchants, resultCopy);
        // A broken item that is no longer damaged stops being broken.
        if (ImprovedDamage.isBroken(resultCopy) && !resultCopy.m_41768_()) {
            ImprovedDamage.setBroken(resultCopy, false);
        }
        resultSlots.m_6836_(0, resultCopy);
        this.f_39002_.m_6422_(0);

        // AbstractContainerMenu#broadcastChanges, which we bypassed by cancelling.
        ((AnvilMenu)(Object)this).m_38946_();
    }

    /**
     * Runs the result aftercare once a rename has recomputed the result.
     */
    @Inject(method = "setItemName", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/AnvilMenu;createResult()V", shift = At.Shift.AFTER))
    private void improved_damage$afterRename(String itemName, CallbackInfoReturnable<Boolean> cir) {
        // Injected after createResult inside setItemName, so the flag that call just set is
        // consumed here.
        this.improved_damage$afterResult();
    }

    @Override
    public void improved_damage$afterResult() {
        final boolean leftToGame = this.improved_damage$leftToGame;
        // Reset first, so each computed result is post-processed once; the createOwnResult call
        // below does not set the flag again.
        this.improved_damage$leftToGame = false;

        ItemStack input = ((ItemCombinerMenuAccessor) this).getInputSlots().m_8020_(0);
        ItemStack result = ((ItemCombinerMenuAccessor) this).getResultSlots().m_8020_(0);
        boolean changed = false;

        // The game left no result for a material repair costing 40 or more; compute our own.
        if (leftToGame && result.m_41619_() && this.f_39002_.m_6501_() >= 40) {
            this.createOwnResult(input, ((ItemCombinerMenuAccessor) this).getInputSlots().m_8020_(1));
            return;
        }

        // Zeroing also applies to a plain AnvilMenu instance, but not to subclasses unless the
        // game built the result.
        if ((leftToGame || ((Object) this).getClass() == AnvilMenu.class) && this.f_39002_.m_6501_() != 0) {
            this.f_39002_.m_6422_(0);
            changed = true;
        }

        // For a result of the same item as the input, fix up repair cost and broken state.
        if (!result.m_41619_() && ItemStack.m_41656_(result, input)) {
            if (leftToGame) {
                // Keep the input's repair cost.
                if (input.m_41610_() > 0) {
                    result.m_41742_(input.m_41610_());
                } else {
                    result.m_41749_("RepairCost");
                }
                changed = true;
            }

            if (ImprovedDamage.isBroken(result) && !result.m_41768_()) {
                ImprovedDamage.setBroken(result, false);
                changed = true;
            }
        }

        // Broadcasts only when a field was actually changed here.
        if (changed) {
            ((AnvilMenu)(Object)this).m_38946_();
        }
    }


    @Unique
    private static boolean isMaterialRepair(ItemStack input, ItemStack combine) {
        // Unlike createOwnResult, this does not require the input to be damaged already.
        return !input.m_41619_() && !combine.m_41619_()
                && input.m_41763_()
                && input.m_41720_().m_6832_(input, combine);
    }

    /**
     * Durability repaired per material unit (in durability points). A quarter of the
     * maximum unless repair amounts are enabled; then the listed unit count decides, or
     * else a divisor by item type.
     */
    @Unique
    private static int repairedPerMaterial(ItemStack item) {
        if (!ImprovedDamageConfiguration.REPAIR_AMOUNTS_ENABLED) {
            return item.m_41776_() / 4;
        }
        int fromTag = RepairAmounts.unitsFor(item);
        // A unit count of 0 or less falls through, which also avoids dividing by zero. Example:
        // maximum 250 over 3 units gives 83 plus 1 for the remainder, so 84 per unit.
        if (fromTag > 0) {
            // Rounds up.
            return item.m_41776_() / fromTag + (item.m_41776_() % fromTag == 0 ? 0 : 1);
        }
        return item.m_41776_() / repairDivisor(item.m_41720_());
    }

    @Unique
    private static int repairDivisor(Item item) {
        // Used only when repair amounts are enabled and no unit count is listed: maximum 250 gives
        // 125 for shovels, 83 for swords and hoes, 62 otherwise.
        if (item instanceof ShovelItem) return 2;
        if (item instanceof SwordItem || item instanceof HoeItem) return 3;
        return 4;
    }

    /**
     * Durability the sacrificed item contributes when combining: a half for shovels,
     * two thirds for swords and hoes, three quarters otherwise, less its damage.
     */
    @Unique
    private static int combineContribution(ItemStack item) {
        Item it = item.m_41720_();
        // Can go negative: a shovel with maximum 250 and damage 200 gives 125 - 200 = -75, which
        // lowers the combined total.
        if (it instanceof ShovelItem) return item.m_41776_() / 2 - item.m_41773_();
        if (it instanceof SwordItem || it instanceof HoeItem) return item.m_41776_() * 2 / 3 - item.m_41773_();
        return item.m_41776_() * 3 / 4 - item.m_41773_();
    }

    /**
     * Damage after combining two items, with a fixed 12% renewal term.
     */
    @Unique
    private static int combinedDamage(ItemStack first, ItemStack second, ItemStack target) {
        int remainingFirst = first.m_41776_() - first.m_41773_();
        int remainingSecond = combineContribution(second);
        int renewal = target.m_41776_() * 12 / 100;
        int total = remainingFirst + remainingSecond + renewal;
        // Example: pickaxe maximum 250, first damage 100 (150 left), second damage 50 (187 - 50 =
        // 137), renewal 30; total 317 exceeds 250, so the result is clamped to 0.
        return Math.max(target.m_41776_() - total, 0);
    }
}
