// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui.components;

import java.util.List;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.network.chat.Component;

public final class MultiLineLabel {
    public static final MultiLineLabel f_94331_ = new MultiLineLabel(null, List.of());
    private final Font font;
    public final List<String> lines;

    private MultiLineLabel(Font font, List<String> lines) { this.font = font; this.lines = lines; }

    public static MultiLineLabel m_94345_(Font font, Component text, int width, int maxLines) {
        // This stub breaks lines only at spaces, so a word wider than the width stays whole and
        // overflows, where Minecraft's splitter breaks inside such a word.
        List<String> lines = font.split(text.getString(), width);
        return new MultiLineLabel(font, lines.subList(0, Math.min(maxLines, lines.size())));
    }

    public int m_6514_(GuiGraphics graphics, int x, int y, int lineHeight, int color) {
        for (String line : lines) {
            graphics.drawCenteredString(font, line, x, y, color);
            y += lineHeight;
        }
        return y;
    }
}
