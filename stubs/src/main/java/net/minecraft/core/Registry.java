// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new HashMap<>();
    private final List<T> byRaw = new ArrayList<>();
    private final Map<TagKey<T>, Set<T>> tags = new HashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.putIfAbsent(id, value) != null) throw new IllegalStateException("Registered twice: " + id);
        ids.put(value, id);
        byRaw.add(value);
        return value;
    }

    /**
     * Tags here hold only what calls to this method add; Minecraft binds tags from data-pack tag
     * files when resources load.
     */
    @SafeVarargs
    public final void tag(TagKey<T> tag, T... values) { tags.computeIfAbsent(tag, t -> new HashSet<>()).addAll(List.of(values)); }
    public boolean isIn(T value, TagKey<T> tag) { return tags.getOrDefault(tag, Set.of()).contains(value); }
    public T get(ResourceLocation id) { return byId.get(id); }
    public List<T> values() { return byRaw; }
    public ResourceLocation m_7981_(T value) { return ids.get(value); }
    public boolean m_7804_(ResourceLocation id) { return byId.containsKey(id); }
    public int m_7447_(T value) { return byRaw.indexOf(value); }
    public Optional<Set<T>> m_203431_(TagKey<T> tag) { return Optional.ofNullable(tags.get(tag)); }

    public Holder<T> m_246971_(ResourceKey<T> key) {
        T value = byId.get(key.location());
        if (value == null) throw new IllegalStateException("Missing key in registry: " + key);
        return () -> value;
    }
}
