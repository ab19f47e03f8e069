// Stand-in for Minecraft's Minecraft, the client.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.phys.HitResult;

/** The client: its world and player (both null at the main menu), GUI, ticks and key presses. */
public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();

    public LocalPlayer player;
    public ClientLevel level;
    public HitResult hitResult;
    public final Font font = new Font();
    public final Gui gui = new Gui(this);

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    /** One client tick; the world itself is not simulated. */
    public void tick() {
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }

    /** Esc goes to the open screen; any other key counts a click on the mappings bound to it. */
    public void pressKey(int keyCode) {
        if (keyCode == InputConstants.KEY_ESCAPE && gui.screen() != null) {
            gui.screen().keyPressed(keyCode);
            return;
        }
        for (KeyMapping mapping : KeyMappingHelper.getKeyMappings()) {
            if (mapping.getKeyCode() == keyCode) {
                mapping.click();
            }
        }
    }
}
