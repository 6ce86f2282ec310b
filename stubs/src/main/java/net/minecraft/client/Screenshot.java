// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.function.Consumer;

import javax.imageio.ImageIO;

import com.mojang.blaze3d.pipeline.RenderTarget;

import net.minecraft.network.chat.Component;

public final class Screenshot {
    /** Writes the frame as a PNG to the game folder's screenshots. */
    public static void m_92295_(File gameDirectory, String name, RenderTarget target, Consumer<Component> message) {
        File file = new File(gameDirectory, "screenshots/" + name);
        try {
            file.getParentFile().mkdirs();
            ImageIO.write(target.image, "png", file);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        message.accept(Component.m_237113_("Saved screenshot as " + name));
    }
}
