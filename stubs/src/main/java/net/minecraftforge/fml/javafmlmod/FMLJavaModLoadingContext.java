// Stand-in for Forge, which no registry serves: only what the mod and the host call.
package net.minecraftforge.fml.javafmlmod;

import net.neoforged.bus.api.IEventBus;

/** The context of the mod being constructed: its mod event bus (the stand-in uses NeoForge's bus type for it). */
public final class FMLJavaModLoadingContext {
    private static FMLJavaModLoadingContext current;
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) { this.modEventBus = modEventBus; current = this; }

    public static FMLJavaModLoadingContext get() { return current; }
    public IEventBus getModEventBus() { return modEventBus; }
}
