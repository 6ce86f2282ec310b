/*
 * Hooks the shared item-combining menu right after it rebuilds its result on an input change, and
 * hands control to any menu that implements AnvilAftercare.
 */
package net.dorravio.improved_damage.mixin;

import net.dorravio.improved_damage.AnvilAftercare;
import net.minecraft.world.Container;
import net.minecraft.world.inventory.ItemCombinerMenu;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Targets the base class, so the hook runs in every combining menu, and the instanceof below picks
 * out the menus that need it.
 */
@Mixin(ItemCombinerMenu.class)
public abstract class MixinItemCombinerMenu {

    /**
     * Runs the anvil's result aftercare once an input change has rebuilt the result.
     */
    @Inject(method = "slotsChanged", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/ItemCombinerMenu;createResult()V", shift = At.Shift.AFTER))
    private void improved_damage$afterSlotsChanged(Container container, CallbackInfo ci) {
        // The injected code runs inside the menu itself, so this is the menu; menus without the
        // interface are left untouched.
        if (this instanceof AnvilAftercare aftercare) aftercare.improved_damage$afterResult();
    }
}
