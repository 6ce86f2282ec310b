// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.inventory;

import java.util.function.BiConsumer;
import java.util.function.BiFunction;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public interface ContainerLevelAccess {
    ContainerLevelAccess f_39287_ = new ContainerLevelAccess() {
        @Override public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T otherwise) { return otherwise; }
    };

    <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T otherwise);

    default void m_39292_(BiConsumer<Level, BlockPos> action) {
        m_39299_((level, pos) -> { action.accept(level, pos); return null; }, null);
    }

    static ContainerLevelAccess m_39289_(Level level, BlockPos pos) {
        return new ContainerLevelAccess() {
            @Override public <T> T m_39299_(BiFunction<Level, BlockPos, T> function, T otherwise) { return function.apply(level, pos); }
        };
    }
}
