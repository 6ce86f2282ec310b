// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;

public enum Mirror {
    NONE, LEFT_RIGHT, FRONT_BACK;

    /** Mirroring turns a facing across the mirror's axis half round. */
    public Rotation m_54846_(Direction direction) {
        boolean across = this == LEFT_RIGHT ? direction.z != 0 : this == FRONT_BACK && direction.x != 0;
        return across ? Rotation.CLOCKWISE_180 : Rotation.NONE;
    }
}
