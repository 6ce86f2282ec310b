// Stand-in for the Minecraft 1.20.1 client, which no registry serves: screens and text drawn into a frame, no textures, no 3D.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

public class KeyMapping {
    private int clicks;

    public KeyMapping(String name, InputConstants.Type type, int key, String category) {}

    /** A press of the key, as the window reports it. */
    public void click() { clicks++; }

    public boolean m_90859_() {
        if (clicks == 0) return false;
        clicks--;
        return true;
    }
}
