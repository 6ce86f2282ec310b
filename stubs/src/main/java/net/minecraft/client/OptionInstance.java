// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client;

import java.util.function.Consumer;

import net.minecraft.network.chat.Component;

public final class OptionInstance<T> {
    private final Component caption;
    private final TooltipSupplier<T> tooltip;
    private final CaptionBasedToString<T> toString;
    private final Consumer<T> onValueUpdate;
    private T value;

    public OptionInstance(String key, TooltipSupplier<T> tooltip, CaptionBasedToString<T> toString, ValueSet<T> values, T initial, Consumer<T> onValueUpdate) {
        this.caption = Component.m_237115_(key);
        this.tooltip = tooltip;
        this.toString = toString;
        this.value = initial;
        this.onValueUpdate = onValueUpdate;
    }

    public static OptionInstance<Boolean> m_257874_(String key, TooltipSupplier<Boolean> tooltip, boolean initial, Consumer<Boolean> onValueUpdate) {
        return new OptionInstance<>(key, tooltip, (caption, value) -> Options.m_231921_(caption, Component.m_237113_(value ? "ON" : "OFF")), new ValueSet<>() {}, initial, onValueUpdate);
    }

    public static <T> TooltipSupplier<T> m_231535_(Component tooltip) { return value -> tooltip; }

    public T get() { return value; }

    /** What a click on the option's button or a move of its slider does. */
    public void set(T value) {
        // The ValueSet given to the constructor is ignored here, so any value is stored and
        // onValueUpdate runs even when the value is unchanged; Minecraft first checks the value
        // against its value set and calls the update only on a change.
        this.value = value;
        onValueUpdate.accept(value);
    }

    public Component label() { return toString.toString(caption, value); }
    public Component tooltip() { return tooltip.apply(value); }

    public interface TooltipSupplier<T> { Component apply(T value); }
    public interface CaptionBasedToString<T> { Component toString(Component caption, T value); }
    public interface ValueSet<T> {}
    public record IntRange(int minInclusive, int maxInclusive) implements ValueSet<Integer> {}
}
