/*
 * Holds every setting as a public static field, shared by the whole mod and changed directly by
 * the config screen and the tests. KEYS pairs each file key with a field name, and both load and
 * save go through that list by reflection, so a new setting needs a field and a KEYS entry. load
 * parses each value by the field's type and leaves the field alone when the key is missing or its
 * value will not parse. It then passes the repair list on to RepairAmounts. ImprovedDamage.init
 * calls load before any registry or event setup.
 */
package net.dorravio.improved_damage.configuration;

import java.io.IOException;
import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.util.Properties;

import dev.architectury.platform.Platform;

import net.dorravio.improved_damage.ImprovedDamage;

/**
 * The settings, read from config/improved_damage.properties at start and written back by save().
 * The file's keys are the option names of the config screen, plus repair_amounts.
 */
public final class ImprovedDamageConfiguration {
    public static boolean ENABLE_TOOLTIP = true;
    public static boolean ENABLE_DURABILITY_BAR = true;
    public static double PENALTY_START = 0.25;
    public static double PENALTY_MULTIPLIER = 0.5;
    public static double FLAT_REDUCTION_START = 0.1;
    public static double FLAT_REDUCTION = 1.0;
    public static double DURABLE_1_MULT = 0.75;
    public static double DURABLE_2_MULT = 0.5;
    public static double DURABLE_3_MULT = 0.25;
    /**
     * ClientTest shows that this default of 3 stays when the file gives "lots".
     */
    public static int DURABLE_NO_FLAT_LEVEL = 3;
    public static int MENDING_DURABILITY_MULT = 2;
    public static boolean ANVIL_REPAIR = true;
    public static boolean CRAFTING_REPAIR = true;
    /**
     * A probability per use, so 0.12 is 12 in 100; the config screen shows it as a percentage.
     */
    public static double ANVIL_BREAK_CHANCE = 0.12;
    public static int ENCHANTING_TABLE_MAX_LEVEL = 30;
    public static int ENCHANTING_TABLE_MAX_BOOKSHELVES = 15;
    public static double BROKEN_DESTROY_SPEED = 1.0;
    public static boolean BROKEN_TOOLS_BREAK_BLOCKS = false;
    public static boolean BROKEN_RANGED_DISABLED = true;
    public static boolean REPAIR_AMOUNTS_ENABLED = true;
    /**
     * Raw text handed to RepairAmounts.load, for example "[minecraft:diamond_sword=9]"; the
     * default "[]" holds no entries.
     */
    public static String REPAIR_AMOUNTS = "[]";

    /** Each key of the file with the field it sets. */
    private static final String[][] KEYS = {
            {"enable_tooltip", "ENABLE_TOOLTIP"}, {"enable_durability_bar", "ENABLE_DURABILITY_BAR"},
            {"penalty_start", "PENALTY_START"}, {"penalty_multiplier", "PENALTY_MULTIPLIER"},
            {"flat_start", "FLAT_REDUCTION_START"}, {"flat_amount", "FLAT_REDUCTION"},
            {"durable_1_mult", "DURABLE_1_MULT"}, {"durable_2_mult", "DURABLE_2_MULT"}, {"durable_3_mult", "DURABLE_3_MULT"},
            {"durable_no_flat_level", "DURABLE_NO_FLAT_LEVEL"}, {"mending_durability_mult", "MENDING_DURABILITY_MULT"},
            {"anvil_repair_enabled", "ANVIL_REPAIR"}, {"crafting_repair_enabled", "CRAFTING_REPAIR"},
            {"anvil_break_chance", "ANVIL_BREAK_CHANCE"},
            {"enchanting_table_max_level", "ENCHANTING_TABLE_MAX_LEVEL"}, {"enchanting_table_max_bookshelves", "ENCHANTING_TABLE_MAX_BOOKSHELVES"},
            {"broken_destroy_speed", "BROKEN_DESTROY_SPEED"}, {"broken_tools_break_blocks", "BROKEN_TOOLS_BREAK_BLOCKS"},
            {"broken_ranged_disabled", "BROKEN_RANGED_DISABLED"},
            {"repair_amounts_enabled", "REPAIR_AMOUNTS_ENABLED"}, {"repair_amounts", "REPAIR_AMOUNTS"},
    };

    /**
     * Only static state, so no instances.
     */
    private ImprovedDamageConfiguration() {
    }

    /**
     * Worked out again on each call from the platform's config folder.
     */
    private static Path file() {
        return Platform.getConfigFolder().resolve("improved_damage.properties");
    }

    /**
     * Reads the file; a value it lacks, or cannot read, keeps its default. Then hands the repair
     * amounts on to RepairAmounts.
     */
    public static void load() {
        Properties values = new Properties();
        // try-with-resources closes the reader even when load throws.
        try (Reader reader = Files.newBufferedReader(file())) {
            values.load(reader);
        } catch (NoSuchFileException missing) {
            // No file yet: the defaults stand until the screen saves one.
        } catch (IOException e) {
            // Any other read error is logged, and the loop below then applies whatever keys were
            // read.
            ImprovedDamage.LOGGER.warn("Could not read {}", file(), e);
        }
        // Only keys found in the file change a field; the others keep their current value. That
        // value is the default only on the first load.
        for (String[] key : KEYS) {
            String value = values.getProperty(key[0]);
            if (value == null) continue;
            try {
                // getField finds only public fields, so each second entry in KEYS must match a
                // field name exactly; if it does not, the key is logged as having a bad value.
                var field = ImprovedDamageConfiguration.class.getField(key[1]);
                Class<?> type = field.getType();
                // Booleans never fail to parse, since anything other than "true", in any case,
                // gives false. Ints and doubles throw on text such as "lots". Strings are stored
                // without stripping. The (Object) cast stops the nested conditional from promoting
                // an Integer to double, which would hand a Double to an int field.
                field.set(null, type == boolean.class ? Boolean.valueOf(value.strip())
                        : type == int.class ? Integer.valueOf(value.strip())
                        : type == double.class ? (Object) Double.valueOf(value.strip()) : value);
            } catch (NumberFormatException | ReflectiveOperationException e) {
                // The field is left as it was and loading goes on with the next key.
                ImprovedDamage.LOGGER.warn("{}: kept the default of {} (\"{}\" is not a value for it)", file(), key[0], value);
            }
        }
        // Runs after the loop so that RepairAmounts sees the file's list. With no file it sees the
        // default.
        RepairAmounts.load(REPAIR_AMOUNTS);
    }

    /** Writes every value to the file. */
    public static void save() {
        // One "key=value" line for each KEYS entry, in KEYS order, built from each value's
        // toString, so 0.5 is written as "0.5".
        StringBuilder text = new StringBuilder();
        try {
            for (String[] key : KEYS) {
                text.append(key[0]).append('=').append(ImprovedDamageConfiguration.class.getField(key[1]).get(null)).append('\n');
            }
            // Creates the config folder first, so the first save works where none exists yet.
            Files.createDirectories(file().getParent());
            // Replaces the whole file with the text.
            Files.writeString(file(), text);
        } catch (IOException | ReflectiveOperationException e) {
            // Failures are only logged and nothing is thrown, so the screen still closes when the
            // file could not be written.
            ImprovedDamage.LOGGER.error("Could not write {}", file(), e);
        }
    }
}
