package net.dorravio.improved_damage.init;

import java.util.function.Supplier;

import dev.architectury.registry.registries.DeferredRegister;
import dev.architectury.registry.registries.RegistrySupplier;

import net.dorravio.improved_damage.blocks.EnchanterBlock;
import net.minecraft.core.registries.Registries;
import net.minecraft.world.item.BlockItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.level.block.AnvilBlock;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockBehaviour;

public class ImprovedDamageModBlocks {
    public static final DeferredRegister<Block> REGISTRY = DeferredRegister.create("improved_damage", Registries.f_256747_);
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create("improved_damage", Registries.f_256913_);

    /** The enchanter's four wear stages, from new to broken. */
    public static final RegistrySupplier<Block> ENCHANTER = block("enchanter", EnchanterBlock::new);
    public static final RegistrySupplier<Block> CHIPPED_ENCHANTER = block("chipped_enchanter", EnchanterBlock::new);
    public static final RegistrySupplier<Block> DAMAGED_ENCHANTER = block("damaged_enchanter", EnchanterBlock::new);
    public static final RegistrySupplier<Block> BROKEN_ENCHANTER = block("broken_enchanter", EnchanterBlock::new);
    /** What a damaged anvil wears down to; an iron block brings it back. */
    public static final RegistrySupplier<Block> BROKEN_ANVIL = block("broken_anvil",
            () -> new AnvilBlock(BlockBehaviour.Properties.m_284310_().m_60978_(5.0F)));

    /** Registers the block with a block item of the same name. */
    private static RegistrySupplier<Block> block(String name, Supplier<Block> block) {
        RegistrySupplier<Block> registered = REGISTRY.register(name, block);
        ITEMS.register(name, () -> new BlockItem(registered.get(), new Item.Properties()));
        return registered;
    }

    public static void clientInit() {
        // The enchanter's own client setup; its render layer is set by each loader's RenderLayersRegistry.
        EnchanterBlock.registerRenderLayer();
    }
}
