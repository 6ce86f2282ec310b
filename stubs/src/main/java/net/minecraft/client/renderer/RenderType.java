// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.renderer;

public final class RenderType {
    private static final RenderType SOLID = new RenderType(), TRANSLUCENT = new RenderType();

    public static RenderType solid() { return SOLID; }
    public static RenderType m_110466_() { return TRANSLUCENT; }
    public static RenderType translucent() { return TRANSLUCENT; }
}
