package net.dorravio.improveddamage.mixin;

import net.minecraft.class_1263;
import net.minecraft.class_1657;
import net.minecraft.class_1731;
import net.minecraft.class_3914;
import net.minecraft.class_4861;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

/**
 * Each getter binds to the class_4861 field of the same name, so renaming a getter breaks the
 * binding.
 */
@Mixin(class_4861.class)
public interface ItemCombinerMenuAccessor {

    @Accessor
    class_1731 getResultSlots();

    @Accessor
    class_1263 getInputSlots();

    @Accessor
    class_1657 getPlayer();

    @Accessor
    class_3914 getAccess();
}
