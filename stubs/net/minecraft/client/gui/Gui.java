// Stand-in for Minecraft's Gui.
package net.minecraft.client.gui;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;

/** The open screen and the drawing of each frame. */
public final class Gui {
    /** The GUI size of a 1280x720 window at GUI scale 3. */
    public static final int WIDTH = 427;
    public static final int HEIGHT = 240;

    private final Minecraft minecraft;
    private Screen screen;

    public Gui(Minecraft minecraft) {
        this.minecraft = minecraft;
    }

    /** Null closes the open screen; a new one is initialised at the GUI size. */
    public void setScreen(Screen screen) {
        this.screen = screen;
        if (screen != null) {
            screen.init(minecraft, WIDTH, HEIGHT);
            ScreenEvents.AFTER_INIT.invoker().afterInit(minecraft, screen, WIDTH, HEIGHT);
        }
    }

    public Screen screen() {
        return screen;
    }

    /** Draws one frame: the HUD while in a world, then the open screen and its after-draw listeners. */
    public GuiGraphicsExtractor extractFrame() {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor(WIDTH, HEIGHT);
        if (minecraft.level != null) {
            for (HudElement element : HudElementRegistry.getElements().values()) {
                element.extractRenderState(graphics, DeltaTracker.ZERO);
            }
        }
        if (screen != null) {
            screen.extractRenderState(graphics, 0, 0, 0f);
            ScreenEvents.afterExtract(screen).invoker().afterExtract(screen, graphics, 0, 0, 0f);
        }
        return graphics;
    }
}
