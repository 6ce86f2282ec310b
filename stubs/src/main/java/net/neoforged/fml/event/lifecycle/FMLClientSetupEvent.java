// Stand-in for NeoForge, which no registry serves: only what the mod and the host call (its event bus is the real net.neoforged:bus).
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

public class FMLClientSetupEvent extends Event {
}
