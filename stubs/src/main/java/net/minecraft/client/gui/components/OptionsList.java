// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client.gui.components;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;

/** The options two to a row between y0 and y1. */
public class OptionsList implements Renderable {
    private final Minecraft minecraft;
    private final int width, y0, y1, itemHeight;
    public final List<OptionInstance<?>> options = new ArrayList<>();

    public OptionsList(Minecraft minecraft, int width, int height, int y0, int y1, int itemHeight) {
        this.minecraft = minecraft;
        this.width = width;
        this.y0 = y0;
        this.y1 = y1;
        this.itemHeight = itemHeight;
    }

    public void m_232533_(OptionInstance<?>[] options) { this.options.addAll(List.of(options)); }

    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (int i = 0; i < options.size(); i++) {
            int x = width / 2 - 155 + i % 2 * 160, y = y0 + 4 + i / 2 * itemHeight;
            if (y + 20 > y1) break;
            graphics.fill(x, y, x + 150, y + 20, 0x3F3F3F);
            graphics.m_280653_(minecraft.f_91062_, options.get(i).label(), x + 75, y + 6, 0xFFFFFF);
        }
    }
}
