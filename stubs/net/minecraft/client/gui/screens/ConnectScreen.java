// Stand-in for Minecraft's ConnectScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** A screen shown while a world loads or a server connects. */
public class ConnectScreen extends Screen {
    public ConnectScreen() {
        super(Component.empty());
    }
}
