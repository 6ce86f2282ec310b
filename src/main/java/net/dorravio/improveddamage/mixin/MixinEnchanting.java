/*
 * Replaces two static methods of class_1890 with weaker versions. method_8227 caps the bookshelf
 * count at 25 and scales it to at most 20 before rolling a slot's cost. method_8230 cuts the level
 * by 0.69 before adding the enchantability bonus and picking entries. method_8230 draws candidates
 * from method_8229 and prunes them with method_8231, which @Shadow binds to the target's own
 * methods.
 */
package net.dorravio.improveddamage.mixin;

import com.google.common.collect.Lists;

import java.util.List;
import java.util.Random;

import net.minecraft.class_156;
import net.minecraft.class_1799;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_3532;
import net.minecraft.class_6011;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;

@Mixin(class_1890.class)
public abstract class MixinEnchanting {

    @Overwrite
    public static int method_8227(Random random, int slot, int bookshelves, class_1799 stack) {
        int enchantability = stack.method_7909().method_7837();
        // Zero or negative enchantability gives cost 0 without drawing from random.
        if (enchantability <= 0) {
            return 0;
        } else {
            // Capping at 25 first keeps the scaled count within 0..20; 15 bookshelves become 12,
            // since 15 * 20 / 25 = 12.
            if (bookshelves > 25) {
                bookshelves = 25;
            }
            // Bookshelf power is scaled down to at most 20
            bookshelves = (int)(bookshelves * 20f / 25f);
            // With 20 bookshelves, cost ranges from 11 (1 + 10 + 0) to 38 (8 + 10 + 20).
            int cost = random.nextInt(8) + 1 + (bookshelves >> 1) + random.nextInt(bookshelves + 1);
            // Slot 0 gets a third of the roll (at least 1), slot 1 two thirds plus 1, and slot 2
            // the roll but no less than twice the scaled count. With 20 shelves and a roll of 30
            // that is 10, 21 and 40; since the roll tops out at 38, slot 2 is then always 40.
            if (slot == 0) {
                return Math.max(cost / 3, 1);
            } else {
                return slot == 1 ? cost * 2 / 3 + 1 : Math.max(cost, bookshelves * 2);
            }
        }
    }

    @Overwrite
    public static List<class_1889> method_8230(Random random, class_1799 stack, int level, boolean allowTreasure) {
        // The enchanting level is reduced before rolling
        level = (int)(level * 0.69);
        List<class_1889> list = Lists.newArrayList();
        int enchantability = stack.method_7909().method_7837();
        // Callers get an empty list here, not null.
        if (enchantability <= 0) {
            return list;
        } else {
            // After the 0.69 cut (30 becomes 20), this adds 1 plus two rolls of 0..enchantability/4;
            // with enchantability 10 that is 1 to 5.
            level += 1 + random.nextInt(enchantability / 4 + 1) + random.nextInt(enchantability / 4 + 1);
            // f lies in -0.15..0.15, so a level of 20 rounds to 17..23 before method_15340 is
            // applied with bounds 1 and Integer.MAX_VALUE.
            float f = (random.nextFloat() + random.nextFloat() - 1.0F) * 0.15F;
            level = class_3532.method_15340(Math.round(level + level * f), 1, Integer.MAX_VALUE);
            List<class_1889> list1 = method_8229(level, stack, allowTreasure);
            if (!list1.isEmpty()) {
                class_6011.method_34986(random, list1).ifPresent(list::add);

                // Each extra pick needs a roll of 0..49 no greater than level, and level halves
                // after each pick: at level 20 the first extra has a 21/50 chance and the next
                // 11/50.
                while(random.nextInt(50) <= level) {
                    if (!list.isEmpty()) {
                        method_8231(list1, class_156.method_20793(list));
                    }

                    // Stops once pruning leaves no candidates.
                    if (list1.isEmpty()) {
                        break;
                    }

                    class_6011.method_34986(random, list1).ifPresent(list::add);

                    level /= 2;
                }
            }

            return list;
        }
    }

    @Shadow
    public static List<class_1889> method_8229(int level, class_1799 stack, boolean allowTreasure) {
        return null;
    }

    @Shadow
    public static void method_8231(List<class_1889> candidates, class_1889 picked){}
}
