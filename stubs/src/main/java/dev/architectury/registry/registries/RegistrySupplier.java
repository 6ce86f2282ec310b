// Stand-in for Architectury API, which no registry serves: only what the mod and the host call.
package dev.architectury.registry.registries;

import java.util.function.Supplier;

public interface RegistrySupplier<T> extends Supplier<T> {
}
