// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.levelgen.presets;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public final class WorldPresets {
    public static final ResourceKey<WorldPreset> f_226438_ = register("flat");

    private static ResourceKey<WorldPreset> register(String name) {
        BuiltInRegistries.WORLD_PRESET.register(new ResourceLocation(name), new WorldPreset(name));
        return ResourceKey.create(Registries.f_256729_, new ResourceLocation(name));
    }
}
