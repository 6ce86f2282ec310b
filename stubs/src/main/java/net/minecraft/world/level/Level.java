// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

/** A level of block states; its level events, sounds and particles are kept where a test can read them. */
public class Level implements BlockGetter {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final boolean clientSide;
    public final List<Integer> levelEvents = new ArrayList<>();
    public final List<SoundEvent> sounds = new ArrayList<>();
    public int particles;

    public Level(boolean clientSide) { this.clientSide = clientSide; }

    @Override public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.f_50016_.m_49966_()); }
    /**
     * Ignores the flags and always returns true, where Minecraft's level can return false, as for
     * an unchanged state.
     */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) { blocks.put(pos.m_7949_(), state); return true; }
    public boolean m_7471_(BlockPos pos, boolean moving) { return blocks.remove(pos) != null; }
    public void m_46796_(int type, BlockPos pos, int data) { levelEvents.add(type); }
    public boolean m_5776_() { return clientSide; }
    public void m_7785_(double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch, boolean delay) { sounds.add(sound); }
    public void m_5594_(@Nullable Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) { sounds.add(sound); }
    public void addParticle(double x, double y, double z, double dx, double dy, double dz) { particles++; }
}
