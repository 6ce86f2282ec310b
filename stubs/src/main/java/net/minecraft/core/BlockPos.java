// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.core;

import java.util.stream.IntStream;
import java.util.stream.Stream;

public class BlockPos extends Vec3i {
    public static final BlockPos f_121853_ = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos m_7949_() { return this; }
    public BlockPos offset(int x, int y, int z) { return new BlockPos(m_123341_() + x, m_123342_() + y, m_123343_() + z); }
    public BlockPos offset(Vec3i by) { return offset(by.m_123341_(), by.m_123342_(), by.m_123343_()); }
    public BlockPos relative(Direction direction) { return offset(direction.x, direction.y, direction.z); }

    /**
     * Here z varies fastest and each position is new; the game varies x fastest, reusing one
     * mutable position.
     */
    public static Stream<BlockPos> m_121886_(int x1, int y1, int z1, int x2, int y2, int z2) {
        return IntStream.rangeClosed(x1, x2).boxed().flatMap(x -> IntStream.rangeClosed(y1, y2).boxed()
                .flatMap(y -> IntStream.rangeClosed(z1, z2).mapToObj(z -> new BlockPos(x, y, z))));
    }
}
