// Stand-in for Fabric Loader and Fabric API, which no registry serves: only what the mod and the host call.
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}
