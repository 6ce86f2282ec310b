/*
 * Overwrites the menu's slot-change handler. When the input slot holds a non-empty stack passing
 * method_7923, it counts bookshelves through the access callback, reseeds the menu's random from
 * field_7814, fills three costs through class_1890.method_8227, and then picks one shown entry per
 * slot. Costs go to field_7808; the chosen entry's registry id and field_9094 go to field_7812 and
 * field_7810, with -1 meaning none. Because one seed feeds every roll in order, the same seed and
 * surroundings give the same costs and entries.
 */
package net.dorravio.improveddamage.mixin;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1263;
import net.minecraft.class_1703;
import net.minecraft.class_1718;
import net.minecraft.class_1799;
import net.minecraft.class_1889;
import net.minecraft.class_1890;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_3914;
import net.minecraft.class_3915;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_1718.class)
public abstract class MixinEnchantingMenu {

    /**
     * Every position in the 5x3x5 box (y 0 to 2) whose x or z is two blocks out: 75 positions
     * minus the inner 27 leaves 48.
     */
    @Unique
    private static final List<class_2338> BOOKSHELF_OFFSETS = class_2338.method_17962(-2, 0, -2, 2, 2, 2).filter((offset) -> {
        return Math.abs(offset.method_10263()) == 2 || Math.abs(offset.method_10260()) == 2;
    }).map(class_2338::method_10062).toList();
    @Shadow @Final private class_1263 field_7809;
    @Shadow @Final private class_3914 field_7813;
    @Shadow @Final private Random field_7811;
    @Shadow @Final private class_3915 field_7814;
    @Shadow @Final public int[] field_7808;
    @Shadow @Final public int[] field_7812;
    @Shadow @Final public int[] field_7810;

    @Shadow protected abstract List<class_1889> method_7637(class_1799 stack, int slot, int cost);

    @Overwrite
    public void method_7609(class_1263 inventory) {
        // Only changes to its own input container field_7809 are handled; any other container is
        // ignored.
        if (inventory == this.field_7809) {
            class_1799 itemstack = inventory.method_5438(0);
            if (!itemstack.method_7960() && itemstack.method_7923()) {
                this.field_7813.method_17393((world, pos) -> {
                    // One is added for each offset where class_2331.method_40445 holds, so there
                    // are at most 48; method_8227 caps that at 25.
                    int bookshelves = 0;

                    for(class_2338 blockpos : BOOKSHELF_OFFSETS) {
                        if (class_2331.method_40445(world, pos, blockpos)) {
                            bookshelves += 1;
                        }
                    }

                    // Reseeding before any roll makes the costs and the shown entries depend only
                    // on this seed and the inputs.
                    this.field_7811.setSeed(this.field_7814.method_17407());

                    for(int k = 0; k < 3; ++k) {
                        this.field_7808[k] = class_1890.method_8227(this.field_7811, k, bookshelves, itemstack);
                        this.field_7812[k] = -1;
                        this.field_7810[k] = -1;
                        // A cost below slot number plus one is zeroed (slot 0 needs 1, slot 2
                        // needs 3), and the loop below skips zeroed slots, so they keep -1
                        // entries.
                        if (this.field_7808[k] < k + 1) {
                            this.field_7808[k] = 0;
                        }
                    }

                    for(int l = 0; l < 3; ++l) {
                        if (this.field_7808[l] > 0) {
                            List<class_1889> list = this.method_7637(itemstack, l, this.field_7808[l]);
                            // A null or empty list leaves the -1 markers; otherwise one entry is
                            // chosen at random to show.
                            if (list != null && !list.isEmpty()) {
                                class_1889 enchantmentinstance = list.get(this.field_7811.nextInt(list.size()));
                                this.field_7812[l] = class_2378.field_11160.method_10206(enchantmentinstance.field_9093);
                                this.field_7810[l] = enchantmentinstance.field_9094;
                            }
                        }
                    }

                    ((class_1703)(Object)this).method_7623();
                });
            } else {
                // An empty or unsuitable stack resets all three slots without reading the world.
                for(int i = 0; i < 3; ++i) {
                    this.field_7808[i] = 0;
                    this.field_7812[i] = -1;
                    this.field_7810[i] = -1;
                }
            }
        }

    }
}
