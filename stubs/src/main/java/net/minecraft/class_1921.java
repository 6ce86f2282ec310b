// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft;

import net.minecraft.client.renderer.RenderType;

/** RenderType under its Fabric (intermediary) name. */
public final class class_1921 {
    public final RenderType type;

    private class_1921(RenderType type) { this.type = type; }

    public static class_1921 method_23583() { return new class_1921(RenderType.m_110466_()); }
}
