// Stand-in for Minecraft's LevelLoadingScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** A screen shown while a world loads or a server connects. */
public class LevelLoadingScreen extends Screen {
    public LevelLoadingScreen() {
        super(Component.empty());
    }
}
