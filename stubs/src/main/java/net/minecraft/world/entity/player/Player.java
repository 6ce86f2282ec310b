// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.entity.player;

import java.util.OptionalInt;

import com.mojang.authlib.GameProfile;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.jetbrains.annotations.Nullable;

public class Player {
    private final Level level;
    private final Inventory inventory = new Inventory(this);
    private final Abilities abilities = new Abilities();
    private final RandomSource random = RandomSource.m_216327_();
    private ItemStack mainHand = ItemStack.f_41583_, offHand = ItemStack.f_41583_;
    public int f_36078_;
    public float yRot;
    @Nullable public AbstractContainerMenu f_36096_;

    /**
     * The game places the player at pos and keeps the profile; this stub drops both.
     */
    public Player(Level level, BlockPos pos, float yRot, GameProfile profile) { this.level = level; this.yRot = yRot; }

    public Level m_9236_() { return level; }
    public RandomSource m_217043_() { return random; }
    public ItemStack m_21205_() { return mainHand; }
    public ItemStack m_21120_(InteractionHand hand) { return hand == InteractionHand.MAIN_HAND ? mainHand : offHand; }
    public void m_21008_(InteractionHand hand, ItemStack stack) { if (hand == InteractionHand.MAIN_HAND) mainHand = stack; else offHand = stack; }
    public Abilities m_150110_() { return abilities; }
    public Inventory m_150109_() { return inventory; }
    /**
     * The game takes spectator and creative from the player's game mode; here spectator is always
     * false and creative reads an ability flag.
     */
    public boolean m_5833_() { return false; }
    public boolean m_7500_() { return abilities.f_35937_; }
    public Direction m_6350_() { return Direction.fromYRot(yRot); }
    public void m_6749_(int levels) { f_36078_ = Math.max(0, f_36078_ + levels); }

    /** Only the server's player opens menus. */
    public OptionalInt m_5893_(@Nullable MenuProvider provider) { return OptionalInt.empty(); }
}
