package net.dorravio.improveddamage.blocks;

import java.util.Collections;
import java.util.List;

import net.dorravio.improveddamage.init.ImprovedDamageModBlocks;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1750;
import net.minecraft.class_1799;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2383;
import net.minecraft.class_2415;
import net.minecraft.class_2470;
import net.minecraft.class_2498;
import net.minecraft.class_2561;
import net.minecraft.class_2588;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2753;
import net.minecraft.class_3614;
import net.minecraft.class_3620;
import net.minecraft.class_3726;
import net.minecraft.class_3908;
import net.minecraft.class_3914;
import net.minecraft.class_3965;
import net.minecraft.class_47;
import net.minecraft.class_4970;
import net.minecraft.class_747;

import org.jetbrains.annotations.Nullable;

/**
 * One class serves every wear stage of the enchanter; damage() moves a state to the next stage.
 */
public class EnchanterBlock extends class_2248 {

    public static final class_2753 FACING = class_2383.field_11177;

    /**
     * Box coordinates are in sixteenths of a block: each leg is 3 by 3, 13 high, inset 1 from the
     * edges.
     */
    private static final class_265 LEG_1 = method_9541(1.0, 0.0, 1.0, 4.0, 13.0, 4.0);
    private static final class_265 LEG_2 = method_9541(1.0, 0.0, 12.0, 4.0, 13.0, 15.0);
    private static final class_265 LEG_3 = method_9541(12.0, 0.0, 1.0, 15.0, 13.0, 4.0);
    private static final class_265 LEG_4 = method_9541(12.0, 0.0, 12.0, 15.0, 13.0, 15.0);
    private static final class_265 LEGS = class_259.method_17786(LEG_1, LEG_2, LEG_3, LEG_4);
    /**
     * The top slab spans heights 13 to 16, resting directly on the legs.
     */
    private static final class_265 TABLE = method_9541(0.0, 13.0, 0.0, 16.0, 16.0, 16.0);

    private static final class_265 AABB_1 = class_259.method_1084(TABLE, LEGS);

    public EnchanterBlock() {
        super(
                class_4970.class_2251.method_9639(class_3614.field_15932, class_3620.field_15996).method_9632(0.3F)
                        .method_9626(class_2498.field_11547).method_22488()
                        .method_26236((state, reader, pos) -> false));
        // Default facing is north, so a state created without placement context still has a valid
        // value.
        method_9590(this.field_10647.method_11664().method_11657(FACING, class_2350.field_11043));
    }

    @Override
    public boolean method_9579(class_2680 state, class_1922 reader, class_2338 pos) {
        return true;
    }

    @Override
    public int method_9505(class_2680 state, class_1922 worldIn, class_2338 pos) {
        return 0;
    }

    @Override
    public class_265 method_26159(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return class_259.method_1073();
    }

    @Override
    public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
        return AABB_1;
    }

    @Override
    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
        builder.method_11667(FACING);
    }

    @Override
    public class_2680 method_9605(class_1750 context) {
        // Facing is the opposite of the player's horizontal facing, so the front looks back at
        // whoever placed it.
        return this.method_9564().method_11657(FACING, context.method_8042().method_10153());
    }

    public class_2680 method_9598(class_2680 state, class_2470 rot) {
        return state.method_11657(FACING, rot.method_10503(state.method_11654(FACING)));
    }

    public class_2680 method_9569(class_2680 state, class_2415 mirrorIn) {
        return state.method_26186(mirrorIn.method_10345(state.method_11654(FACING)));
    }

    @Override
    public List<class_1799> method_9560(class_2680 state, class_47.class_48 builder) {
        List<class_1799> dropsOriginal = super.method_9560(state, builder);
        // If the loot table gives nothing, fall back to one item of this block's own stage, so
        // breaking always drops something.
        if (!dropsOriginal.isEmpty()) {
            return dropsOriginal;
        }
        return Collections.singletonList(new class_1799(this, 1));
    }

    // Returns the next, more damaged enchanter state, keeping the facing
    public static class_2680 damage(class_2680 state) {
        if (state.method_27852(ImprovedDamageModBlocks.ENCHANTER.get())) {
            return ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get().method_9564()
                    .method_11657(FACING, state.method_11654(FACING));
        } else if (state.method_27852(ImprovedDamageModBlocks.CHIPPED_ENCHANTER.get())) {
            return ImprovedDamageModBlocks.DAMAGED_ENCHANTER.get().method_9564()
                    .method_11657(FACING, state.method_11654(FACING));
        }
        // Any other state, including an already broken one, maps to broken. Repeated calls
        // therefore stop at broken.
        return ImprovedDamageModBlocks.BROKEN_ENCHANTER.get().method_9564()
                .method_11657(FACING, state.method_11654(FACING));
    }

    private static final class_2561 CONTAINER_TITLE = new class_2588(
            "container.improved_damage.enchant");

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player,
            class_1268 hand, class_3965 hit) {
        // The broken stage opens no menu and lets the interaction pass on.
        if (this == ImprovedDamageModBlocks.BROKEN_ENCHANTER.get())
            return class_1269.field_5814;
        // The client only reports success. The server opens the menu through the factory below.
        if (world.field_9236) {
            return class_1269.field_5812;
        } else {
            player.method_17355(state.method_26196(world, pos));
            return class_1269.field_21466;
        }
    }

    @Nullable
    @Override
    public class_3908 method_17454(class_2680 state, class_1937 world, class_2338 pos) {
        // The menu gets a context bound to this world and position, so it can act on this block.
        return new class_747((syncId, playerInventory, player) -> {
            return new EnchanterMenu(syncId, playerInventory,
                    class_3914.method_17392(world, pos));
        }, CONTAINER_TITLE);
    }

    public static void registerRenderLayer() {
    }
}
