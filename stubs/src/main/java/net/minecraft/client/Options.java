// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client;

import net.minecraft.network.chat.Component;

public final class Options {
    public static Component m_231921_(Component caption, Component value) { return Component.m_237113_("").m_7220_(caption).m_130946_(": ").m_7220_(value); }
}
