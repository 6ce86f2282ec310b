// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.server;

import dev.architectury.event.events.common.LifecycleEvent;

import net.minecraft.server.level.ServerLevel;

public class MinecraftServer {
    private final boolean dedicated;
    private final ServerLevel overworld = new ServerLevel();
    private volatile boolean running = true;

    public MinecraftServer(boolean dedicated) { this.dedicated = dedicated; }

    /** Starts the server: its levels are loaded, so SERVER_STARTED is posted. */
    public void start() { LifecycleEvent.SERVER_STARTED.invoker().stateChanged(this); }

    public boolean m_6982_() { return dedicated; }
    public void m_7570_(boolean waitForServer) { running = false; }
    public boolean isRunning() { return running; }
    public ServerLevel m_129783_() { return overworld; }
}
