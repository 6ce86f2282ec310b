// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.level.block;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.block.state.BlockBehaviour.Properties;

public final class Blocks {
    public static final Block f_50016_ = register("air", new Block(Properties.m_284310_()));
    public static final Block f_50069_ = register("stone", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50493_ = register("dirt", new Block(Properties.m_284310_().m_60978_(0.5F)));
    public static final Block f_50078_ = register("bookshelf", new Block(Properties.m_284310_().m_60978_(1.5F)));
    public static final Block f_50201_ = register("enchanting_table", new EnchantmentTableBlock(Properties.m_284310_().m_60978_(5.0F)));
    public static final Block f_50322_ = register("anvil", new AnvilBlock(Properties.m_284310_().m_60978_(5.0F)));
    public static final Block f_50323_ = register("chipped_anvil", new AnvilBlock(Properties.m_284310_().m_60978_(5.0F)));
    public static final Block f_50324_ = register("damaged_anvil", new AnvilBlock(Properties.m_284310_().m_60978_(5.0F)));

    static {
        // Tags are set here in code and hold only the listed blocks, whereas the game fills them
        // from data-pack tag files with many more members.
        BuiltInRegistries.BLOCK.tag(BlockTags.f_13033_, f_50322_, f_50323_, f_50324_);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_PICKAXE, f_50069_, f_50201_, f_50322_, f_50323_, f_50324_);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_SHOVEL, f_50493_);
        BuiltInRegistries.BLOCK.tag(BlockTags.MINEABLE_WITH_AXE, f_50078_);
        BuiltInRegistries.BLOCK.tag(BlockTags.ENCHANTMENT_POWER_PROVIDER, f_50078_);
    }

    private static Block register(String name, Block block) { return BuiltInRegistries.BLOCK.register(new ResourceLocation(name), block); }
}
