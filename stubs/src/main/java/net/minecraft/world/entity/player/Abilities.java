// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
