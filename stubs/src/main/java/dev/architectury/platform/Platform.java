// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.platform;

import java.nio.file.Path;

public final class Platform {
    /** The game folder is host.gameDir, or run/ beside where the game is started. */
    public static Path getGameFolder() { return Path.of(System.getProperty("host.gameDir", "run")); }
    public static Path getConfigFolder() { return getGameFolder().resolve("config"); }
}
