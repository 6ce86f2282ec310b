// Stand-in for NeoForge, which no registry serves: only what the mod and the host call (its event bus is the real net.neoforged:bus).
package net.neoforged.api.distmarker;

public enum Dist {
    CLIENT, DEDICATED_SERVER
}
