// Stand-in for Forge, which no registry serves: only what the mod and the host call.
package net.minecraftforge.fml.event.lifecycle;

public class FMLClientSetupEvent extends net.neoforged.fml.event.lifecycle.FMLClientSetupEvent {
}
