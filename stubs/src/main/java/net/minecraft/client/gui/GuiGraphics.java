// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final Graphics2D graphics;

    public GuiGraphics(RenderTarget target) { graphics = target.image.createGraphics(); }

    public void fill(int x1, int y1, int x2, int y2, int color) {
        // Color(int) keeps only the low 24 bits, so alpha is dropped and every fill is opaque,
        // unlike Minecraft, which reads the int as ARGB.
        graphics.setColor(new Color(color));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    public void drawString(Font font, String text, int x, int y, int color) {
        graphics.setFont(font.awt);
        graphics.setColor(new Color(color));
        graphics.drawString(text, x, y + 8);
    }

    public void drawCenteredString(Font font, String text, int x, int y, int color) { drawString(font, text, x - font.width(text) / 2, y, color); }
    public void m_280653_(Font font, Component text, int x, int y, int color) { drawCenteredString(font, text.getString(), x, y, color); }
    public void dispose() { graphics.dispose(); }
}
