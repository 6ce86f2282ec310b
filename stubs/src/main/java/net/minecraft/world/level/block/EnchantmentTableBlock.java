// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.BlockTags;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerLevelAccess;
import net.minecraft.world.inventory.EnchantmentMenu;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Unlike the game's table, which is twelve pixels tall and has a block entity, this stub keeps the
 * inherited full-cube shape and no block entity.
 */
public class EnchantmentTableBlock extends Block {
    /** The game's ring of bookshelf places: two blocks out, on the table's layer and the one above. */
    public static final List<BlockPos> f_207902_ = BlockPos.m_121886_(-2, 0, -2, 2, 1, 2)
            .filter(pos -> Math.abs(pos.m_123341_()) == 2 || Math.abs(pos.m_123343_()) == 2).toList();

    public EnchantmentTableBlock(Properties properties) { super(properties); }

    /** A bookshelf at the offset, with air between it and the table. */
    public static boolean m_207909_(Level level, BlockPos table, BlockPos offset) {
        return level.m_8055_(table.offset(offset)).m_204336_(BlockTags.ENCHANTMENT_POWER_PROVIDER)
                && level.m_8055_(table.offset(offset.m_123341_() / 2, offset.m_123342_(), offset.m_123343_() / 2)).isAir();
    }

    public void m_214162_(BlockState state, Level level, BlockPos pos, RandomSource random) {
        for (BlockPos offset : f_207902_) {
            if (random.m_188503_(16) == 0 && m_207909_(level, pos, offset)) {
                // The particle has no type here, whereas the game spawns its enchant particle.
                level.addParticle(pos.m_123341_() + 0.5, pos.m_123342_() + 2.0, pos.m_123343_() + 0.5,
                        offset.m_123341_() + random.m_188501_() - 0.5, offset.m_123342_() - random.m_188501_() - 1.0, offset.m_123343_() + random.m_188501_() - 0.5);
            }
        }
    }

    @Override
    public InteractionResult m_6227_(BlockState state, Level level, BlockPos pos, Player player, InteractionHand hand, BlockHitResult hit) {
        return openMenu(state, level, pos, player);
    }

    @Override
    public MenuProvider m_7246_(BlockState state, Level level, BlockPos pos) {
        // The title is always this translation key, whereas the game uses the table block entity's
        // display name, which can be a custom name.
        return new SimpleMenuProvider((id, inventory, player) -> new EnchantmentMenu(id, inventory, ContainerLevelAccess.m_39289_(level, pos)), Component.m_237115_("container.enchant"));
    }
}
