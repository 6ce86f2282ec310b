package net.dorravio.improved_damage.configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.dorravio.improved_damage.ImprovedDamage;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

/**
 * Loads the "repair_amounts" config value into a map of items and a list of tags.
 * <p>
 * The config value is written as a string, one entry per item or tag, separated by a "," like this:
 * <p>
 * minecraft:iron_ingot = 1, #improved_damage:example = 2
 * <p>
 * It can also be written in square brackets.
 * <p>
 * Bad entries are skipped with a warning and the rest is kept. Names that are not registered are reported once
 * when the server starts.
 */
public final class RepairAmounts {

    /**
     * One tag entry. Tags are kept in a list, not a map, so unitsFor tries them in the order they
     * were written.
     */
    private record TagAmount(TagKey<Item> tag, int units) {
    }

    /**
     * Both collections start empty, so unitsFor returns 0 before the first load. load() replaces
     * them whole and never changes them in place.
     */
    private static Map<ResourceLocation, Integer> items = Map.of();
    private static List<TagAmount> tags = List.of();
    private static boolean reportedUnknown;

    private RepairAmounts() {
    }

    /**
     * Reads the config value, keeps the entries that could be read and forgets the previously loaded entries.
     *
     * @return the number of entries that could not be used
     */
    public static int load(final String config) {
        final Map<ResourceLocation, Integer> readItems = new LinkedHashMap<>();
        final List<TagAmount> readTags = new ArrayList<>();
        int skipped = 0;

        // A null value reads as an empty list. Only one leading "[" and one trailing "]" are
        // removed, so "[a=1]" and "a=1" read the same.
        String list = config == null ? "" : config.strip();
        if (list.startsWith("[")) {
            list = list.substring(1);
        }
        if (list.endsWith("]")) {
            list = list.substring(0, list.length() - 1);
        }
        // Empty pieces, as in "a=1,,b=2" or a trailing comma, are skipped without counting as
        // problems.
        for (final String raw : list.split(",")) {
            final String entry = raw.strip();
            if (entry.isEmpty()) {
                continue;
            }
            final String problem = read(entry, readItems, readTags);
            if (problem != null) {
                skipped++;
                ImprovedDamage.LOGGER.warn("repair_amounts: skipped \"{}\" ({})", entry, problem);
            }
        }

        // The new entries replace the old ones only after the whole value has been read. Clearing
        // the flag lets the next server start warn about the new list.
        items = readItems;
        tags = readTags;
        reportedUnknown = false;
        return skipped;
    }

    private static String read(
            final String entry,
            final Map<ResourceLocation, Integer> readItems,
            final List<TagAmount> readTags
    ) {
        // Splits at the first "=". In "a=b=1" the amount is "b=1", which then fails as not a whole
        // number.
        final int equals = entry.indexOf('=');
        if (equals < 0) {
            return "no = between the name and the amount";
        }

        final String name = entry.substring(0, equals).strip();
        final boolean isTag = name.startsWith("#");
        // Returns null on a name it cannot read instead of throwing.
        final ResourceLocation id = ResourceLocation.m_135820_(isTag ? name.substring(1) : name);
        if (id == null || id.m_135815_().isEmpty()) {
            return "not an item id or a #tag";
        }

        final int units;
        try {
            units = Integer.parseInt(entry.substring(equals + 1).strip());
        } catch (final NumberFormatException numberFormatException) {
            return "the amount is not a whole number";
        }
        // Zero and negative amounts are skipped and counted, so a listed entry never yields 0.
        if (units < 1) {
            return "the amount has to be 1 or more";
        }

        // The first entry for a name wins. Each later copy is skipped and counted.
        if (isTag) {
            final TagKey<Item> tag = TagKey.m_203882_(Registries.f_256913_, id);
            for (final TagAmount known : readTags) {
                if (known.tag().equals(tag)) {
                    return "listed twice, the first one counts";
                }
            }
            readTags.add(new TagAmount(tag, units));
        } else if (readItems.putIfAbsent(id, units) != null) {
            return "listed twice, the first one counts";
        }
        return null;
    }

    /**
     * Returns the amount listed for this item, or else for the first listed tag it belongs to, 0 if there is none.
     */
    public static int unitsFor(final ItemStack stack) {
        // Returns early when nothing is configured, which saves the registry lookup.
        if (items.isEmpty() && tags.isEmpty()) {
            return 0;
        }

        // The item's own entry takes precedence over any tag it belongs to.
        final Integer units = items.get(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()));
        if (units != null) {
            return units;
        }
        for (final TagAmount entry : tags) {
            if (stack.m_204117_(entry.tag())) {
                return entry.units();
            }
        }
        return 0;
    }

    /**
     * Lists the entries that could be read but point at nothing registered, written as the user would read them with the # in front of tags.
     */
    public static List<String> unknownNames() {
        // Tags get "#" again so the names match how the user wrote them.
        final List<String> unknown = new ArrayList<>();
        for (final ResourceLocation id : items.keySet()) {
            if (!BuiltInRegistries.f_257033_.m_7804_(id)) {
                unknown.add(id.toString());
            }
        }
        for (final TagAmount entry : tags) {
            if (BuiltInRegistries.f_257033_.m_203431_(entry.tag()).isEmpty()) {
                unknown.add("#" + entry.tag().f_203868_());
            }
        }
        return unknown;
    }

    /**
     * Reports the names that are not registered, one warning each, but only once per config load.
     */
    public static void reportUnknown() {
        if (reportedUnknown) {
            return;
        }
        // The flag is set before logging, so repeated server starts under one load give one round
        // of warnings.
        reportedUnknown = true;
        for (final String name : unknownNames()) {
            ImprovedDamage.LOGGER.warn("repair_amounts: nothing in the game is called \"{}\", so that entry does nothing", name);
        }
    }
}
