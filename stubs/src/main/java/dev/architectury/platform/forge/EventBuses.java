// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.platform.forge;

import java.util.HashMap;
import java.util.Map;

import net.neoforged.bus.api.IEventBus;

public final class EventBuses {
    private static final Map<String, IEventBus> BUSES = new HashMap<>();

    public static void registerModEventBus(String modId, IEventBus bus) { BUSES.put(modId, bus); }
}
