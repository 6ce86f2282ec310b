/*
 * Reports which mod loader this build targets; getCurrentTarget takes no input and returns the
 * fixed string "forge".
 */
package architectury_inject_durability1201_common_bb7ad27f28444007b4943bee8cdab469_060e9a8fb5ab030bd40c6d6862b664e7bbbc4d2e84dda893a76eae781d7066d3durability_overhaul210devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "forge";
    }
}
