// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.core.registries;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.presets.WorldPreset;
import net.minecraft.world.level.levelgen.presets.WorldPresets;

public final class BuiltInRegistries {
    private static final Map<ResourceKey<?>, Registry<?>> REGISTRIES = new HashMap<>();
    /**
     * Unlike the game, which reaches its registries through its own registry of registries, this
     * class looks a key up with registry(), and an unknown key throws IllegalStateException.
     */
    public static final Registry<Block> BLOCK = create(Registries.f_256747_);
    public static final Registry<Item> f_257033_ = create(Registries.f_256913_);
    public static final Registry<Enchantment> f_256876_ = create(Registries.f_256762_);
    public static final Registry<MenuType<?>> MENU = create(Registries.f_256798_);
    public static final Registry<WorldPreset> WORLD_PRESET = create(Registries.f_256729_);

    static {
        // The game's own entries, as its bootstrap registers them.
        Blocks.f_50016_.getClass();
        Items.f_42415_.getClass();
        Enchantments.f_44962_.getClass();
        WorldPresets.f_226438_.getClass();
    }

    private static <T> Registry<T> create(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = new Registry<>();
        REGISTRIES.put(key, registry);
        return registry;
    }

    @SuppressWarnings("unchecked")
    public static <T> Registry<T> registry(ResourceKey<? extends Registry<T>> key) {
        Registry<T> registry = (Registry<T>) REGISTRIES.get(key);
        if (registry == null) throw new IllegalStateException("No registry " + key);
        return registry;
    }
}
