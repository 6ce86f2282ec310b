// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;

public final class Items {
    public static final TagKey<Item> SWORDS = tag("swords"), TOOLS = tag("tools"), PLANKS = tag("planks");
    public static final Item f_42415_ = item("diamond");
    public static final Item f_42416_ = item("iron_ingot");
    public static final Item f_42417_ = item("gold_ingot");
    public static final Item f_42647_ = item("oak_planks");
    public static final Item f_42714_ = item("phantom_membrane");
    public static final Item f_42534_ = item("lapis_lazuli");
    public static final Item f_41913_ = item("iron_block");
    public static final Item f_150998_ = item("amethyst_block");
    public static final Item f_42390_ = register("diamond_pickaxe", new PickaxeItem(tier(1561, 10, f_42415_)));
    public static final Item f_42391_ = register("diamond_axe", new AxeItem(tier(1561, 10, f_42415_)));
    public static final Item f_42389_ = register("diamond_shovel", new ShovelItem(tier(1561, 10, f_42415_)));
    public static final Item f_42392_ = register("diamond_hoe", new HoeItem(tier(1561, 10, f_42415_)));
    public static final Item f_42388_ = register("diamond_sword", new SwordItem(tier(1561, 10, f_42415_)));
    public static final Item f_42385_ = register("iron_pickaxe", new PickaxeItem(tier(250, 14, f_42416_)));
    public static final Item f_42386_ = register("iron_axe", new AxeItem(tier(250, 14, f_42416_)));
    public static final Item f_42383_ = register("iron_sword", new SwordItem(tier(250, 14, f_42416_)));
    public static final Item f_42430_ = register("golden_sword", new SwordItem(tier(32, 22, f_42417_)));
    public static final Item f_42431_ = register("golden_shovel", new ShovelItem(tier(32, 22, f_42417_)));
    public static final Item f_42434_ = register("golden_hoe", new HoeItem(tier(32, 22, f_42417_)));
    public static final Item f_42421_ = register("wooden_shovel", new ShovelItem(new Item.Properties().tier(59, 15, s -> s.m_204117_(PLANKS))));
    /**
     * The chestplate, elytra and shield are plain items in this stub, not Minecraft's armour,
     * elytra and shield classes, so of the three categories only BREAKABLE accepts them.
     */
    public static final Item f_42473_ = register("diamond_chestplate", new Item(tier(528, 10, f_42415_)));
    public static final Item f_42741_ = register("elytra", new Item(tier(432, 0, f_42714_)));
    public static final Item f_42740_ = register("shield", new Item(new Item.Properties().tier(336, 0, s -> s.m_204117_(PLANKS))));
    // The Mojang names the NeoForge files use.
    public static final Item GOLD_INGOT = f_42417_, GOLDEN_HOE = f_42434_, GOLDEN_SHOVEL = f_42431_;

    static {
        // These tags hold only the items registered in this stub, far fewer than Minecraft's tags
        // of the same names.
        BuiltInRegistries.f_257033_.tag(SWORDS, f_42388_, f_42383_, f_42430_);
        BuiltInRegistries.f_257033_.tag(TOOLS, f_42388_, f_42383_, f_42430_, f_42390_, f_42391_, f_42389_, f_42392_, f_42385_, f_42386_, f_42431_, f_42434_, f_42421_);
        BuiltInRegistries.f_257033_.tag(PLANKS, f_42647_);
    }

    private static TagKey<Item> tag(String name) { return TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(name)); }
    private static Item.Properties tier(int durability, int enchantability, Item material) { return new Item.Properties().tier(durability, enchantability, s -> s.m_150930_(material)); }
    private static Item item(String name) { return register(name, new Item(new Item.Properties())); }
    private static Item register(String name, Item item) { return BuiltInRegistries.f_257033_.register(new ResourceLocation(name), item); }
}
