/*
 * Builds the mod's options screen: a scrolling list with one slider or toggle per configuration
 * value, a wrapped note beneath it and a Done button. Each option starts from the current static
 * field in ImprovedDamageConfiguration. Its setter writes back to that field as soon as the
 * control changes, so the rest of the mod sees edits immediately. Nothing is saved to disk until
 * the screen closes; then the configuration is saved and the parent screen is shown again. Numeric
 * options are integer sliders, and the percent and scaled helpers map fractional values onto them.
 */
package net.dorravio.improved_damage.client;

import java.util.function.Consumer;
import java.util.function.DoubleConsumer;
import java.util.function.IntConsumer;

import net.dorravio.improved_damage.configuration.ImprovedDamageConfiguration;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.Options;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.components.MultiLineLabel;
import net.minecraft.client.gui.components.OptionsList;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;

public class ImprovedDamageConfigScreen extends Screen {

    private static final int NOTE_COLOR = 0xA0A0A0;
    /**
     * Space kept between the bottom of the list and the Done button for the note's lines.
     */
    private static final int NOTE_HEIGHT = 22;

    private final Screen parent;
    private OptionsList list;
    private MultiLineLabel note = MultiLineLabel.f_94331_;

    public ImprovedDamageConfigScreen(Screen parent) {
        super(Component.m_237115_("improved_damage.config.title"));
        this.parent = parent;
    }

    /**
     * Lays out the screen from its current size. The list runs from y 32 down to height - 32 -
     * NOTE_HEIGHT with 25-pixel rows, so on a 240-high screen it ends at 186. The note wraps to
     * width - 40 in at most two lines. The 200-wide centred Done button sits at height - 27 and
     * closes through the same close path, which saves.
     */
    @Override
    protected void m_7856_() {
        this.list = new OptionsList(this.f_96541_, this.f_96543_, this.f_96544_, 32, this.f_96544_ - 32 - NOTE_HEIGHT, 25);
        this.list.m_232533_(buildOptions());
        // Registered as a child so it receives input; it is drawn by hand in the render override.
        this.m_7787_(this.list);

        this.note = MultiLineLabel.m_94345_(this.f_96547_,
                Component.m_237115_("improved_damage.config.repair_amounts.note"), this.f_96543_ - 40, 2);

        this.m_142416_(Button.m_253074_(CommonComponents.f_130655_, b -> this.m_7379_())
                .m_252987_(this.f_96543_ / 2 - 100, this.f_96544_ - 27, 200, 20)
                .m_253136_());
    }

    // ------- Option list --------------------------------------------------

    private OptionInstance<?>[] buildOptions() {
        // Each option captures its field's value when the list is built, so reopening the screen
        // reflects any change made elsewhere in the meantime.
        return new OptionInstance<?>[]{
                // Durability bar / tooltip
                bool("enable_tooltip", ImprovedDamageConfiguration.ENABLE_TOOLTIP, v -> ImprovedDamageConfiguration.ENABLE_TOOLTIP = v),
                bool("enable_durability_bar", ImprovedDamageConfiguration.ENABLE_DURABILITY_BAR, v -> ImprovedDamageConfiguration.ENABLE_DURABILITY_BAR = v),

                // Tool damage
                percent("penalty_start", ImprovedDamageConfiguration.PENALTY_START, v -> ImprovedDamageConfiguration.PENALTY_START = v),
                percent("penalty_multiplier", ImprovedDamageConfiguration.PENALTY_MULTIPLIER, v -> ImprovedDamageConfiguration.PENALTY_MULTIPLIER = v),
                percent("flat_start", ImprovedDamageConfiguration.FLAT_REDUCTION_START, v -> ImprovedDamageConfiguration.FLAT_REDUCTION_START = v),
                scaled("flat_amount", ImprovedDamageConfiguration.FLAT_REDUCTION, 0, 50, 10, v -> ImprovedDamageConfiguration.FLAT_REDUCTION = v),

                // Durability enchant
                percent("durable_1_mult", ImprovedDamageConfiguration.DURABLE_1_MULT, v -> ImprovedDamageConfiguration.DURABLE_1_MULT = v),
                percent("durable_2_mult", ImprovedDamageConfiguration.DURABLE_2_MULT, v -> ImprovedDamageConfiguration.DURABLE_2_MULT = v),
                percent("durable_3_mult", ImprovedDamageConfiguration.DURABLE_3_MULT, v -> ImprovedDamageConfiguration.DURABLE_3_MULT = v),
                integer("durable_no_flat_level", ImprovedDamageConfiguration.DURABLE_NO_FLAT_LEVEL, 0, 4, v -> ImprovedDamageConfiguration.DURABLE_NO_FLAT_LEVEL = v),
                integer("mending_durability_mult", ImprovedDamageConfiguration.MENDING_DURABILITY_MULT, 0, 10, v -> ImprovedDamageConfiguration.MENDING_DURABILITY_MULT = v),

                // Repair
                bool("anvil_repair_enabled", ImprovedDamageConfiguration.ANVIL_REPAIR, v -> ImprovedDamageConfiguration.ANVIL_REPAIR = v),
                bool("crafting_repair_enabled", ImprovedDamageConfiguration.CRAFTING_REPAIR, v -> ImprovedDamageConfiguration.CRAFTING_REPAIR = v),
                percent("anvil_break_chance", ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE, v -> ImprovedDamageConfiguration.ANVIL_BREAK_CHANCE = v),

                // Enchanting table
                integer("enchanting_table_max_level", ImprovedDamageConfiguration.ENCHANTING_TABLE_MAX_LEVEL, 1, 100, v -> ImprovedDamageConfiguration.ENCHANTING_TABLE_MAX_LEVEL = v),
                integer("enchanting_table_max_bookshelves", ImprovedDamageConfiguration.ENCHANTING_TABLE_MAX_BOOKSHELVES, 1, 64, v -> ImprovedDamageConfiguration.ENCHANTING_TABLE_MAX_BOOKSHELVES = v),

                // Broken state
                scaled("broken_destroy_speed", ImprovedDamageConfiguration.BROKEN_DESTROY_SPEED, 0, 40, 10, v -> ImprovedDamageConfiguration.BROKEN_DESTROY_SPEED = v),
                bool("broken_tools_break_blocks", ImprovedDamageConfiguration.BROKEN_TOOLS_BREAK_BLOCKS, v -> ImprovedDamageConfiguration.BROKEN_TOOLS_BREAK_BLOCKS = v),
                bool("broken_ranged_disabled", ImprovedDamageConfiguration.BROKEN_RANGED_DISABLED, v -> ImprovedDamageConfiguration.BROKEN_RANGED_DISABLED = v),

                // Optional material repair amounts
                bool("repair_amounts_enabled", ImprovedDamageConfiguration.REPAIR_AMOUNTS_ENABLED, v -> ImprovedDamageConfiguration.REPAIR_AMOUNTS_ENABLED = v),
        };
    }

    // ------- Helpers ------------------------------------------------------

    private static Component label(String name) {
        return Component.m_237115_("improved_damage.config." + name);
    }

    /**
     * Every option looks up its tooltip under its own key plus .tooltip, so each name needs both a
     * label translation and a tooltip translation.
     */
    private static <T> OptionInstance.TooltipSupplier<T> tooltipFor(String name) {
        return OptionInstance.m_231535_(Component.m_237115_("improved_damage.config." + name + ".tooltip"));
    }

    private static OptionInstance<Boolean> bool(String name, boolean current, Consumer<Boolean> setter) {
        return OptionInstance.m_257874_("improved_damage.config." + name, tooltipFor(name), current, setter);
    }

    /**
     * Maps a 0..1 fraction onto a 0..100 slider. A stored 0.35 rounds to 35 and shows as 35%;
     * moving the slider to 40 writes 0.4 back through the setter.
     */
    private static OptionInstance<Integer> percent(String name, double current, DoubleConsumer setter) {
        return new OptionInstance<>("improved_damage.config." + name,
                tooltipFor(name),
                (caption, value) -> Options.m_231921_(caption, Component.m_237113_(value + "%")),
                new OptionInstance.IntRange(0, 100),
                (int) Math.round(current * 100),
                v -> setter.accept(v / 100.0));
    }

    /**
     * The slider position is value × multiplier. With multiplier 10 and range 0..50, flat_amount
     * covers 0.0 to 5.0 in steps of 0.1. A stored 1.25 rounds to 13 and shows as 1.3.
     */
    private static OptionInstance<Integer> scaled(String name, double current, int min, int max, int multiplier, DoubleConsumer setter) {
        return new OptionInstance<>("improved_damage.config." + name,
                tooltipFor(name),
                (caption, value) -> Options.m_231921_(caption, Component.m_237113_(String.format("%.1f", value / (double) multiplier))),
                new OptionInstance.IntRange(min, max),
                (int) Math.round(current * multiplier),
                v -> setter.accept(v / (double) multiplier));
    }

    /**
     * Whole-number option whose slider value goes to the setter unchanged.
     */
    private static OptionInstance<Integer> integer(String name, int current, int min, int max, IntConsumer setter) {
        return new OptionInstance<>("improved_damage.config." + name,
                tooltipFor(name),
                (caption, value) -> Options.m_231921_(caption, Component.m_237113_(String.valueOf(value))),
                new OptionInstance.IntRange(min, max),
                current,
                setter::accept);
    }

    // ------- Lifecycle ----------------------------------------------------

    @Override
    public void m_7379_() {
        // Saving here persists every setter write made while the screen was open. It runs before
        // the parent is shown, including when the Done button closes the screen.
        ImprovedDamageConfiguration.save();
        if (this.f_96541_ != null) this.f_96541_.m_91152_(this.parent);
    }

    /**
     * Draw order: background first, then the list, then the title centred at y 15. Next comes the
     * gray note at height - 52, just under the list's bottom edge at height - 54. The superclass
     * pass runs last and draws the Done button on top.
     */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        this.m_280273_(graphics);
        this.list.m_88315_(graphics, mouseX, mouseY, partialTick);
        graphics.m_280653_(this.f_96547_, this.f_96539_, this.f_96543_ / 2, 15, 0xFFFFFF);
        this.note.m_6514_(graphics, this.f_96543_ / 2, this.f_96544_ - 30 - NOTE_HEIGHT, 9, NOTE_COLOR);
        super.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
