// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package com.mojang.blaze3d.pipeline;

import java.awt.image.BufferedImage;

/** The frame the client draws into. */
public class RenderTarget {
    public final BufferedImage image;

    public RenderTarget(int width, int height) { image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB); }
}
