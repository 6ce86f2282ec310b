/*
 * Overwrites the table's random tick to spawn particles from bookshelf positions, using the same
 * 48-offset ring as the menu. method_40445 is bound to the target's static method by @Shadow.
 */
package net.dorravio.improveddamage.mixin;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1937;
import net.minecraft.class_2331;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;

@Mixin(class_2331.class)
public abstract class MixinEnchantingTable {

    @Unique
    private static final List<class_2338> BOOKSHELF_OFFSETS = class_2338.method_17962(-2, 0, -2, 2, 2, 2).filter((offset) -> {
        return Math.abs(offset.method_10263()) == 2 || Math.abs(offset.method_10260()) == 2;
    }).map(class_2338::method_10062).toList();

    @Overwrite
    public void method_9496(class_2680 state, class_1937 world, class_2338 pos, Random random) {
        for(class_2338 blockpos : BOOKSHELF_OFFSETS) {
            // The 1-in-16 roll comes first, so on average method_40445 runs for only 3 of the 48
            // offsets.
            if (random.nextInt(16) == 0 && method_40445(world, pos, blockpos)) {
                // The particle starts two blocks above the table centre. Its last three arguments
                // follow the offset: x and z vary by ±0.5, and y lies between offset-2 and
                // offset-1.
                world.method_8406(class_2398.field_11215, pos.method_10263() + 0.5D, pos.method_10264() + 2.0D, pos.method_10260() + 0.5D, blockpos.method_10263() + random.nextFloat() - 0.5D, blockpos.method_10264() - random.nextFloat() - 1.0F, blockpos.method_10260() + random.nextFloat() - 0.5D);
            }
        }
    }

    @Shadow
    public static boolean method_40445(class_1937 world, class_2338 tablePos, class_2338 offset){
        return false;
    }

}
