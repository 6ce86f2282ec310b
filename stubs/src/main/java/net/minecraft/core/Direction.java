// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.core;

public enum Direction {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    private static final Direction[] HORIZONTAL = { SOUTH, WEST, NORTH, EAST };
    public final int x, y, z;

    Direction(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public Direction m_122424_() { return values()[ordinal() ^ 1]; }
    public Direction getClockWise() { return HORIZONTAL[(java.util.Arrays.asList(HORIZONTAL).indexOf(this) + 1) & 3]; }
    public static Direction fromYRot(double yRot) { return HORIZONTAL[(int) Math.floor(yRot / 90.0 + 0.5) & 3]; }
}
