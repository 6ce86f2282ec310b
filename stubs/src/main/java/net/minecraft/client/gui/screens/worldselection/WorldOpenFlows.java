// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui.screens.worldselection;

import java.io.File;
import java.util.function.Function;

import net.minecraft.client.Minecraft;
import net.minecraft.core.RegistryAccess;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.LevelSettings;
import net.minecraft.world.level.levelgen.WorldDimensions;
import net.minecraft.world.level.levelgen.WorldOptions;

public class WorldOpenFlows {
    private final Minecraft minecraft;

    public WorldOpenFlows(Minecraft minecraft) { this.minecraft = minecraft; }

    /** Creates the world's folder and starts its integrated server; the client leaves its screens for the game. */
    public void m_233157_(String folder, LevelSettings settings, WorldOptions options, Function<RegistryAccess, WorldDimensions> dimensions) {
        dimensions.apply(RegistryAccess.BUILTIN);
        new File(minecraft.f_91069_, "saves/" + folder).mkdirs();
        minecraft.m_91152_(null);
        minecraft.singleplayerServer = new MinecraftServer(false);
        minecraft.singleplayerServer.start();
    }
}
