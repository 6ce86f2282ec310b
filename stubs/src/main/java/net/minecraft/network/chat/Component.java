// Stand-in for Minecraft 1.20.1, which no registry serves: only what the mod and the host call.
package net.minecraft.network.chat;

import java.util.List;

public interface Component {
    String getString();
    Style getStyle();
    List<Component> getSiblings();

    static MutableComponent m_237113_(String text) { return new MutableComponent(text, null); }
    static MutableComponent m_237115_(String key) { return new MutableComponent(null, key); }
}
