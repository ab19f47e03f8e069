/*
 * Checks the settings screen and the category screen by clicking their widgets in a live screen
 * and setting sliders. Each change lands in the shared MiniTipsClient.config. Escape saves and
 * goes back to the parent screen, or closes when there is none. With no world loaded, Done shows
 * no preview.
 */
package com.jalsaria.minitips.client;

import static com.jalsaria.minitips.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.List;
import java.util.Set;

import net.minecraft.client.gui.components.AbstractSliderButton;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The settings and category screens' controls, saving and preview. */
class ScreensTest {

    @BeforeEach
    void setUp() {
        Game.reset();
    }

    @Test
    void everyControlWritesItsSetting() {
        MC.gui.setScreen(new ConfigScreen(null));
        // Each click toggles a boolean or moves an enum one step. From the default BOTTOM_CENTER
        // that gives BOTTOM_RIGHT, and from DARK it gives LIGHT.
        for (String control : List.of("Automatic tips", "Position", "Style", "\"Tip:\" label", "Also in chat",
                "Loading tips", "Emergency tips")) {
            Game.click(control);
        }
        ((AbstractSliderButton) Game.widget("Interval")).setValue(1.0);
        ((AbstractSliderButton) Game.widget("Shown for")).setValue(0.0);
        ((AbstractSliderButton) Game.widget("Tip size")).setValue(0.34);
        TipsConfig config = MiniTipsClient.config;
        assertFalse(config.autoMode);
        assertEquals(TipsConfig.Position.BOTTOM_RIGHT, config.position);
        assertEquals(TipsConfig.Style.LIGHT, config.style);
        assertFalse(config.showLabel);
        assertTrue(config.alsoInChat);
        assertFalse(config.loadingTips);
        assertFalse(config.emergencyOverride);
        // A slider at 1.0 gives the top of the interval range, 600 seconds, and a slider at 0.0
        // gives a display time of 3 seconds.
        assertEquals(600, config.autoIntervalSeconds);
        assertEquals(3, config.displaySeconds);
        assertEquals(1.0, config.tipScale);
        // A tip-size slider at 0.34 gives a scale of 1.0, and its label shows 100%.
        assertEquals("Tip size: 100%", Game.widget("Tip size").getMessage().getString());
    }

    @Test
    void escSavesAndReturnsToTheParent() {
        MC.gui.setScreen(new ConfigScreen(null));
        Game.click("Categories");
        Game.click("Mobs");
        // Escape on the category screen saves the change and returns to the settings screen that
        // opened it.
        MC.pressKey(InputConstants.KEY_ESCAPE);
        assertInstanceOf(ConfigScreen.class, MC.gui.screen());
        assertEquals(Set.of("MOB"), TipsConfig.load().disabledCategories);
        Game.click("Automatic tips");
        // Escape on a settings screen with no parent closes it and saves autoMode.
        MC.pressKey(InputConstants.KEY_ESCAPE);
        assertNull(MC.gui.screen());
        assertFalse(TipsConfig.load().autoMode);
    }

    @Test
    void noPreviewOutsideAWorld() {
        // With no player or level, pressing Done on the settings screen leaves no tip on screen.
        MC.player = null;
        MC.level = null;
        MC.gui.setScreen(new ConfigScreen(null));
        Game.click("Done");
        assertNull(Game.shown());
    }
}
