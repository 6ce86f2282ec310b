// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level;

public enum GameType {
    SURVIVAL, CREATIVE
}
