// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.network.chat;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.locale.Language;

public class MutableComponent implements Component {
    private final String text, key;
    private final List<Component> siblings = new ArrayList<>();
    private Style style = Style.f_131099_;

    MutableComponent(String text, String key) { this.text = text; this.key = key; }

    /** The translation key, or null for a literal. */
    public String key() { return key; }

    @Override
    public String getString() {
        StringBuilder out = new StringBuilder(key == null ? text : Language.get(key));
        for (Component sibling : siblings) out.append(sibling.getString());
        return out.toString();
    }

    @Override public Style getStyle() { return style; }
    @Override public List<Component> getSiblings() { return siblings; }
    public MutableComponent m_130946_(String text) { return m_7220_(Component.m_237113_(text)); }
    public MutableComponent m_7220_(Component sibling) { siblings.add(sibling); return this; }
    /**
     * The game applies all of a format, bold and italic included; this stub keeps only
     * format.color.
     */
    public MutableComponent m_130940_(ChatFormatting format) { style = style.m_178520_(format.color); return this; }
    public MutableComponent m_130948_(Style style) { this.style = style; return this; }
}
