// Stand-in for Minecraft's ProgressScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** A screen shown while a world loads or a server connects. */
public class ProgressScreen extends Screen {
    public ProgressScreen() {
        super(Component.empty());
    }
}
