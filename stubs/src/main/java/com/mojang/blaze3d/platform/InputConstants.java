// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final Key f_84822_ = new Key(-1);

    public enum Type { KEYSYM }

    public record Key(int m_84873_) {}
}
