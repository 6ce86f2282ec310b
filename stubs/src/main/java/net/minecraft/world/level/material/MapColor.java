// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.material;

public record MapColor(int color) {
    public static final MapColor f_283825_ = new MapColor(0x8F7748);
}
