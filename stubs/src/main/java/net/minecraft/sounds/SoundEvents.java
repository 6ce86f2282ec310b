// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.sounds;

public final class SoundEvents {
    public static final SoundEvent f_11671_ = new SoundEvent("block.anvil.use");
    public static final SoundEvent f_144048_ = new SoundEvent("block.amethyst_block.place");
}
