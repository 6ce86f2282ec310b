// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.registry.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

/** Entries made and put in the game's registry when register() is called. */
public final class DeferredRegister<T> {
    private final String modId;
    private final ResourceKey<? extends Registry<T>> key;
    private final List<Entry<? extends T>> entries = new ArrayList<>();

    private DeferredRegister(String modId, ResourceKey<? extends Registry<T>> key) { this.modId = modId; this.key = key; }

    public static <T> DeferredRegister<T> create(String modId, ResourceKey<? extends Registry<T>> key) { return new DeferredRegister<>(modId, key); }

    public <R extends T> RegistrySupplier<R> register(String name, Supplier<? extends R> supplier) {
        Entry<R> entry = new Entry<>(new ResourceLocation(modId, name), supplier);
        entries.add(entry);
        return entry;
    }

    /**
     * Makes and registers every entry at once, in the order they were added, on this call;
     * Architectury on Forge instead registers them later, in the loader's registry event.
     */
    public void register() {
        Registry<T> registry = BuiltInRegistries.registry(key);
        for (Entry<? extends T> entry : entries) entry.make(registry);
    }

    private static final class Entry<R> implements RegistrySupplier<R> {
        private final ResourceLocation id;
        private final Supplier<? extends R> supplier;
        private R value;

        Entry(ResourceLocation id, Supplier<? extends R> supplier) { this.id = id; this.supplier = supplier; }

        @SuppressWarnings("unchecked")
        <T> void make(Registry<T> registry) { value = (R) registry.register(id, (T) supplier.get()); }

        @Override
        public R get() {
            if (value == null) throw new IllegalStateException("Registry entry not present: " + id);
            return value;
        }
    }
}
