/*
 * Drives the overlay's loading-screen branch through extracted frames. It checks which screen
 * types get a tip, that the loadingTips setting turns the tip off, and that the chosen tip stays
 * put until a rotation is due. The test reaches into LoadingTips' private nextRotateAt to make a
 * rotation due without waiting.
 */
package com.jalsaria.minitips.client;

import static com.jalsaria.minitips.client.Game.MC;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Which screens get a loading tip, and when it changes. */
class LoadingTipsTest {

    @BeforeEach
    void setUp() {
        Game.reset();
    }

    private static String drawn() {
        // Joins the text of each draw call with spaces, so comparing two results compares whole
        // frames.
        return Game.frame().stream().map(Draw::text).collect(Collectors.joining(" "));
    }

    @Test
    void onlyLoadingScreensAndOnlyWhenOn() {
        // Connecting, progress and generic message screens each get a tip, drawn with the "Tip: "
        // label first.
        for (Screen screen : List.of(new ConnectScreen(), new ProgressScreen(), new GenericMessageScreen())) {
            MC.gui.setScreen(screen);
            assertTrue(drawn().startsWith("Tip: "), screen.getClass().getSimpleName());
        }
        // An ordinary screen that is not a loading screen gets no draw calls at all.
        MC.gui.setScreen(new Screen(Component.literal("Game Menu")) { });
        assertTrue(Game.frame().isEmpty());
        // With loadingTips off, even a level-loading screen draws nothing.
        MiniTipsClient.config.loadingTips = false;
        MC.gui.setScreen(new LevelLoadingScreen());
        assertTrue(Game.frame().isEmpty());
    }

    @Test
    void keepsItsTipUntilTheSevenSecondsPass() {
        MC.gui.setScreen(new LevelLoadingScreen());
        String first = drawn();
        // Drawing twice without a rotation being due gives the same tip.
        assertEquals(first, drawn());
        boolean changed = false;
        // The next draw may pick the same tip again, so a few rotations are forced.
        for (int i = 0; i < 20 && !changed; i++) {
            // Setting nextRotateAt to 0 makes the next draw due for a new pick.
            Game.set(LoadingTips.class, "nextRotateAt", 0L);
            changed = !drawn().equals(first);
        }
        assertTrue(changed);
    }
}
