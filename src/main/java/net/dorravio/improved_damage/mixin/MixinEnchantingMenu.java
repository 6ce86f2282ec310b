/*
 * Replaces the EnchantmentMenu handler that recomputes the three offer slots when the watched
 * container f_39449_ changes. For a stack that is non-empty and passes m_41792_, it counts the
 * offsets in BOOKSHELF_OFFSETS that m_207909_ accepts around the table. It then reseeds f_39451_
 * from f_39452_, fills the costs in f_39446_ and one sampled clue per slot in f_39447_ and
 * f_39448_, and calls m_38946_. Any other stack clears all three slots.
 */
package net.dorravio.improved_damage.mixin;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.util.RandomSource;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.DataSlot;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.EnchantmentInstance;
import net.minecraft.world.level.block.EnchantmentTableBlock;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(EnchantmentMenu.class)
public abstract class MixinEnchantingMenu {

    @Shadow @Final private Container f_39449_;

    @Shadow @Final private ContainerLevelAccess f_39450_;

    @Shadow @Final private RandomSource f_39451_;

    @Shadow @Final private DataSlot f_39452_;

    @Shadow @Final public int[] f_39446_;

    @Shadow @Final public int[] f_39447_;

    @Shadow @Final public int[] f_39448_;

    @Shadow protected abstract List<EnchantmentInstance> m_39471_(ItemStack stack, int slot, int cost);

    /**
     * Recomputes the enchantment costs and clues from the bookshelves around the table.
     */
    @Overwrite
    public void m_6199_(Container container) {
        // Changes to any container other than f_39449_ leave the offers untouched.
        if (container == f_39449_) {
            ItemStack itemstack = container.m_8020_(0);
            if (!itemstack.m_41619_() && itemstack.m_41792_()) {
                f_39450_.m_39292_((level, tablePos) -> {
                    int bookshelves = 0;

                    for (BlockPos offset : BOOKSHELF_OFFSETS) {
                        if (EnchantmentTableBlock.m_207909_(level, tablePos, offset)) {
                            ++bookshelves;
                        }
                    }

                    // Reseeding before any draw means the same value in f_39452_ always yields the
                    // same costs and clues, however often this runs.
                    f_39451_.m_188584_(f_39452_.m_6501_());

                    for (int k = 0; k < 3; ++k) {
                        f_39446_[k] = EnchantmentHelper.m_220287_(f_39451_, k, bookshelves, itemstack);
                        // A clue of -1 stays in place when the slot ends up disabled or its list
                        // is null or empty.
                        f_39447_[k] = -1;
                        f_39448_[k] = -1;
                        // A slot is disabled when its cost is below its 1-based position. For
                        // example, k = 2 needs at least 3, so a computed cost of 2 becomes 0.
                        if (f_39446_[k] < k + 1) {
                            f_39446_[k] = 0;
                        }
                    }

                    for (int l = 0; l < 3; ++l) {
                        if (f_39446_[l] > 0) {
                            List<EnchantmentInstance> list = this.m_39471_(itemstack, l, f_39446_[l]);
                            if (list != null && !list.isEmpty()) {
                                // One candidate is picked uniformly. It comes from the same random
                                // source right after the cost draws, so changing the order of
                                // draws changes which clue appears.
                                EnchantmentInstance enchantmentinstance = list.get(f_39451_.m_188503_(list.size()));
                                f_39447_[l] = BuiltInRegistries.f_256876_.m_7447_(enchantmentinstance.f_44947_);
                                f_39448_[l] = enchantmentinstance.f_44948_;
                            }
                        }
                    }
                    ((AbstractContainerMenu) (Object) this).m_38946_();
                });
            } else {
                // No m_38946_ call is made on this path; only the arrays are reset.
                for (int i = 0; i < 3; ++i) {
                    f_39446_[i] = 0;
                    f_39447_[i] = -1;
                    f_39448_[i] = -1;
                }
            }
        }
    }

    /**
     * Starting from the box with x and z in -2..2 and y in 0..2 (75 positions), this keeps the
     * outer ring where |x| or |z| is 2. That gives 16 columns times 3 heights, or 48 offsets.
     */
    @Unique
    private static final List<BlockPos> BOOKSHELF_OFFSETS = BlockPos.m_121886_(-2, 0, -2, 2, 2, 2)
            .filter((blockPos) -> Math.abs(blockPos.m_123341_()) == 2 || Math.abs(blockPos.m_123343_()) == 2)
            .map(BlockPos::m_7949_)
            .toList();
}
