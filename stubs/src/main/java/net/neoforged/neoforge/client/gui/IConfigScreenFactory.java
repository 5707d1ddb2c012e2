// Stand-in for NeoForge's IConfigScreenFactory, written for World 0: what the mods list asks a mod for
// when its config button is pressed.
package net.neoforged.neoforge.client.gui;

import net.minecraft.client.gui.screens.Screen;
import net.neoforged.fml.ModContainer;

@FunctionalInterface
public interface IConfigScreenFactory {
    Screen createScreen(ModContainer container, Screen modListScreen);
}
