package net.dorravio.improveddamage.mixin;

import net.minecraft.class_1303;
import net.minecraft.class_1657;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(class_1303.class)
public abstract class MixinExperience {

    // Experience is no longer spent on repairing the player's items
    @Overwrite
    private int method_35051(class_1657 player, int amount) {
        // Returning the amount unchanged leaves every point for the caller.
        return amount;
    }
}
