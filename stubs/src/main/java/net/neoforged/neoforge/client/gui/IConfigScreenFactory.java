// Stand-in for NeoForge, which no registry serves: only what the mod and the host call (its event bus is the real net.neoforged:bus).
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

public interface IConfigScreenFactory {
    Screen createScreen(ModContainer container, Screen modListScreen);
}
