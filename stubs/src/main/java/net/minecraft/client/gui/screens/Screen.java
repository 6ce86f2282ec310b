// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Renderable;
import net.minecraft.network.chat.Component;

public abstract class Screen implements Renderable {
    protected final Component f_96539_;
    protected Minecraft f_96541_;
    public int f_96543_, f_96544_;
    protected Font f_96547_;
    public final List<Object> children = new ArrayList<>();
    private final List<Renderable> renderables = new ArrayList<>();

    protected Screen(Component title) { f_96539_ = title; }

    public Component getTitle() { return f_96539_; }

    public final void m_6575_(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96547_ = minecraft.f_91062_;
        f_96543_ = width;
        f_96544_ = height;
        children.clear();
        renderables.clear();
        m_7856_();
    }

    protected void m_7856_() {}
    public void m_7379_() { f_96541_.m_91152_(null); }
    /**
     * This stub draws a flat dark fill, where Minecraft draws a translucent gradient over a loaded
     * world or the dirt background otherwise.
     */
    public void m_280273_(GuiGraphics graphics) { graphics.fill(0, 0, f_96543_, f_96544_, 0x101010); }
    protected <T> T m_7787_(T widget) { children.add(widget); return widget; }
    protected <T extends Renderable> T m_142416_(T widget) { children.add(widget); renderables.add(widget); return widget; }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Renderable renderable : renderables) renderable.m_88315_(graphics, mouseX, mouseY, partialTick);
    }
}
