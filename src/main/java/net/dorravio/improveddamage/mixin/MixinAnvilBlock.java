package net.dorravio.improveddamage.mixin;

import net.dorravio.improveddamage.init.ImprovedDamageModBlocks;
import net.minecraft.class_2199;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2680;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_2199.class)
public abstract class MixinAnvilBlock {

    // A damaged anvil turns into the broken anvil instead of being destroyed
    @Overwrite
    public static class_2680 method_9346(class_2680 state) {
        // Each step keeps the field_9883 value: field_10535 becomes field_10105, which becomes
        // field_10414.
        if (state.method_27852(class_2246.field_10535)) return class_2246.field_10105.method_9564().method_11657(class_2199.field_9883, state.method_11654(class_2199.field_9883));
        if (state.method_27852(class_2246.field_10105)) return class_2246.field_10414.method_9564().method_11657(class_2199.field_9883, state.method_11654(class_2199.field_9883));
        // Every other state, field_10414 included, falls through to BROKEN_ANVIL, so this never
        // returns null.
        return ((class_2248) ImprovedDamageModBlocks.BROKEN_ANVIL.get()).method_9564().method_11657(class_2199.field_9883, state.method_11654(class_2199.field_9883));
    }
}
