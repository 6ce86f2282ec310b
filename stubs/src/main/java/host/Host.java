// Stand-in for the mod loaders: the host example that starts the mod as Forge, NeoForge or Fabric would.
package host;

import java.io.File;
import java.lang.reflect.Constructor;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.minecraft.client.Minecraft;
import net.minecraft.locale.Language;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;

/**
 * The host example, a stand-in for the game's launcher and the mod loaders: starts the mod from its
 * entry classes as Forge, NeoForge or Fabric would, on a client or a dedicated server, runs a short
 * while and ends by itself.
 *
 * <p>Usage: {@code Host forge|neoforge|fabric client|server}
 */
public final class Host {
    private static final int CLIENT_TICKS = 600, SERVER_TICKS = 20;
    private static final String PACKAGE = "net.dorravio.improved_damage.";
    /** The loader the game runs on; the anvil asks its event where it has one. */
    public static String loader = "";
    /** On NeoForge, the mod's container. */
    public static final ModContainer CONTAINER = new ModContainer();

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        boolean client = args[1].equals("client");
        start(args[0], client);
        int ticks = 0;
        if (client) {
            Minecraft minecraft = Minecraft.m_91087_();
            while (minecraft.running && ticks++ < CLIENT_TICKS) minecraft.tick();
        } else {
            MinecraftServer server = new MinecraftServer(true);
            server.start();
            while (server.isRunning() && ticks++ < SERVER_TICKS) Thread.sleep(50);
        }
        System.out.println("[host] " + args[0] + " " + args[1] + " stopped after " + ticks + " ticks");
    }

    /** Loads the mod as the loader would, then, on a client, starts the client at its title screen. */
    public static void start(String loader, boolean client) throws Exception {
        System.setProperty("host.side", client ? "client" : "server");
        Host.loader = loader;
        switch (loader) {
            case "forge" -> {
                IEventBus modBus = BusBuilder.builder().build();
                new FMLJavaModLoadingContext(modBus);
                construct("forge.ImprovedDamageForge", modBus, client);
                if (client) modBus.post(new net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent());
            }
            case "neoforge" -> {
                IEventBus modBus = BusBuilder.builder().build();
                construct("neoforge.ImprovedDamageNeoForge", modBus, client);
                construct("neoforge.ImprovedDamageClientNeoForge", modBus, client);
                if (client) modBus.post(new net.neoforged.fml.event.lifecycle.FMLClientSetupEvent());
            }
            case "fabric" -> {
                ((ModInitializer) Class.forName(PACKAGE + "fabric.ImprovedDamageFabric").getConstructor().newInstance()).onInitialize();
                if (client) ((ClientModInitializer) Class.forName(PACKAGE + "fabric.ImprovedDamageFabricClient").getConstructor().newInstance()).onInitializeClient();
            }
            default -> throw new IllegalArgumentException("No such loader: " + loader);
        }
        if (client) {
            Language.load("improved_damage");
            new Minecraft(new File(System.getProperty("host.gameDir", "run")));
        }
    }

    /** A @Mod class, constructed on the sides it names with the arguments it asks for; an @EventBusSubscriber one is put on the mod bus. */
    private static void construct(String name, IEventBus modBus, boolean client) throws Exception {
        Class<?> type = Class.forName(PACKAGE + name);
        Dist dist = client ? Dist.CLIENT : Dist.DEDICATED_SERVER;
        Mod neoforge = type.getAnnotation(Mod.class);
        if (neoforge != null && !java.util.List.of(neoforge.dist()).contains(dist)) return;
        Constructor<?> constructor = type.getConstructors()[0];
        Object[] arguments = new Object[constructor.getParameterCount()];
        for (int i = 0; i < arguments.length; i++) {
            Class<?> parameter = constructor.getParameterTypes()[i];
            arguments[i] = parameter == IEventBus.class ? modBus : parameter == ModContainer.class ? CONTAINER : dist;
        }
        constructor.newInstance(arguments);
        if (type.isAnnotationPresent(EventBusSubscriber.class)) modBus.register(type);
    }
}
