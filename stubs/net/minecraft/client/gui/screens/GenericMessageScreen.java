// Stand-in for Minecraft's GenericMessageScreen.
package net.minecraft.client.gui.screens;

import net.minecraft.network.chat.Component;

/** A screen shown while a world loads or a server connects. */
public class GenericMessageScreen extends Screen {
    public GenericMessageScreen() {
        super(Component.empty());
    }
}
