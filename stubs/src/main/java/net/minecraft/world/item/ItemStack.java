// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.world.item;

import java.awt.Color;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import dev.architectury.event.events.client.ClientTooltipEvent;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.block.state.BlockState;

import org.jetbrains.annotations.Nullable;

public final class ItemStack {
    public static final ItemStack f_41583_ = new ItemStack((ItemLike) null, 0);
    private final Item item;
    private int count, damage;
    @Nullable private CompoundTag tag;
    @Nullable private Component name;
    /**
     * Damage, custom name and enchantments live in fields in this stub, not in the tag as in
     * Minecraft, so m_41783_ never shows them.
     */
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

    public ItemStack(ItemLike item) { this(item, 1); }
    public ItemStack(ItemLike item, int count) { this.item = item == null ? null : item.m_5456_(); this.count = count; }

    public boolean m_41619_() { return item == null || count <= 0; }
    public Item m_41720_() { return item; }
    public int m_41613_() { return count; }
    public void m_41774_(int amount) { count -= amount; }

    public ItemStack m_41777_() {
        if (m_41619_()) return f_41583_;
        ItemStack copy = new ItemStack(item, count);
        copy.damage = damage;
        copy.tag = tag == null ? null : tag.m_6426_();
        copy.name = name;
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public ItemStack m_41620_(int amount) {
        ItemStack split = m_41777_();
        split.count = Math.min(amount, count);
        count -= split.count;
        return split;
    }

    public boolean m_41763_() { return !m_41619_() && item.maxDamage > 0; }
    public boolean m_41768_() { return m_41763_() && damage > 0; }
    public int m_41773_() { return damage; }
    public void m_41721_(int damage) { this.damage = Math.max(0, damage); }
    public int m_41776_() { return item == null ? 0 : item.maxDamage; }

    public int m_150949_() {
        float left = Math.max(0.0F, (m_41776_() - damage) / (float) m_41776_());
        return Color.HSBtoRGB(left / 3.0F, 1.0F, 1.0F) & 0xFFFFFF;
    }

    public boolean m_150930_(Item other) { return item == other; }
    public boolean m_204117_(TagKey<Item> tag) { return item != null && BuiltInRegistries.f_257033_.isIn(item, tag); }
    public static boolean m_41656_(ItemStack a, ItemStack b) { return a.item == b.item; }
    public boolean m_41735_(BlockState state) { return item != null && item.m_8096_(state); }

    @Nullable public CompoundTag m_41783_() { return tag; }
    public CompoundTag m_41784_() { if (tag == null) tag = new CompoundTag(); return tag; }
    public void m_41749_(String key) { if (tag != null) tag.m_128473_(key); }
    public int m_41610_() { return tag != null ? tag.m_128451_("RepairCost") : 0; }
    public void m_41742_(int cost) { m_41784_().m_128405_("RepairCost", cost); }

    public Component m_41786_() { return name != null ? name : Component.m_237115_("item." + BuiltInRegistries.f_257033_.m_7981_(item).toString().replace(':', '.')); }
    public boolean m_41788_() { return name != null; }
    public void m_41787_() { name = null; }
    public ItemStack m_41714_(@Nullable Component name) { this.name = name; return this; }

    /** The tooltip: the name, then what the tooltip event's listeners add. */
    public List<Component> getTooltipLines(TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(m_41786_()));
        ClientTooltipEvent.ITEM.invoker().append(this, lines, flag);
        return lines;
    }

    public Map<Enchantment, Integer> enchantments() { return enchantments; }
    public boolean m_41793_() { return !enchantments.isEmpty(); }
    public boolean m_41792_() { return m_41763_() && !m_41793_(); }
    /**
     * Adding an enchantment again replaces its level in this stub; Minecraft appends another entry
     * to the stack's enchantment list.
     */
    public void m_41663_(Enchantment enchantment, int level) { enchantments.put(enchantment, level); }

    // The Mojang names the NeoForge files use.
    public boolean is(Item other) { return m_150930_(other); }
    public ItemStack copy() { return m_41777_(); }
    public void setDamageValue(int damage) { m_41721_(damage); }
}
