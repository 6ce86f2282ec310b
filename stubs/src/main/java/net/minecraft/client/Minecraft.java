// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client;

import java.io.File;

import com.mojang.blaze3d.pipeline.RenderTarget;

import dev.architectury.event.events.client.ClientTickEvent;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.TitleScreen;
import net.minecraft.client.gui.screens.worldselection.WorldOpenFlows;
import net.minecraft.server.MinecraftServer;

import org.jetbrains.annotations.Nullable;

public class Minecraft {
    public static final int WIDTH = 640, HEIGHT = 400;
    @Nullable private static Minecraft instance;
    @Nullable public Screen f_91080_;
    public final File f_91069_;
    public final Font f_91062_ = new Font();
    private final RenderTarget target = new RenderTarget(WIDTH, HEIGHT);
    @Nullable public MinecraftServer singleplayerServer;
    public boolean running = true;

    public Minecraft(File gameDirectory) {
        instance = this;
        f_91069_ = gameDirectory;
        m_91152_(new TitleScreen());
    }

    @Nullable public static Minecraft m_91087_() { return instance; }

    public void m_91152_(@Nullable Screen screen) {
        f_91080_ = screen;
        if (screen != null) screen.m_6575_(this, WIDTH, HEIGHT);
    }

    /** The loading overlay; the stand-in loads nothing, so there is none. */
    @Nullable public Object m_91265_() { return null; }
    public RenderTarget m_91385_() { return target; }
    public void m_91395_() { running = false; }
    public WorldOpenFlows m_231466_() { return new WorldOpenFlows(this); }

    /** One client tick, then the frame. */
    public void tick() {
        ClientTickEvent.CLIENT_POST.invoker().tick(this);
        GuiGraphics graphics = new GuiGraphics(target);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, 0, 0, 0);
        graphics.dispose();
    }
}
