/*
 * Adds a rotating tip line to the bottom of world-loading, connecting and progress screens.
 * register hooks screen initialisation; for each qualifying screen it resets the current tip and
 * attaches render, which picks a new tip from TipEngine every seven seconds of wall-clock time and
 * draws it wrapped and bottom-aligned. The current tip and rotation deadline are static, so all
 * hooked screens share them.
 */
package com.jalsaria.minitips.client;

import java.util.List;
import java.util.Random;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.ConnectScreen;
import net.minecraft.client.gui.screens.GenericMessageScreen;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.ProgressScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Hook: tips from a bundled pool on world-loading screens.
 *
 * <p>Rotates the tip every few seconds.
 */
public final class LoadingTips {

    private static final Random RANDOM = new Random();
    private static final long ROTATE_MS = 7000;

    private static String currentId;
    private static long nextRotateAt;

    public static void register() {
        ScreenEvents.AFTER_INIT.register((client, screen, w, h) -> {
            // The setting is read only when a screen initialises, so toggling it does not affect a
            // loading screen that is already showing.
            if (!MiniTipsClient.config.loadingTips || !isLoadingScreen(screen)) {
                return;
            }
            // Clearing the id forces render to pick a fresh tip on its first frame instead of
            // reusing one from an earlier screen.
            currentId = null;
            ScreenEvents.afterExtract(screen).register((scr, graphics, mouseX, mouseY, tickDelta) -> render(graphics));
        });
    }

    private static boolean isLoadingScreen(Screen screen) {
        return screen instanceof LevelLoadingScreen
                || screen instanceof ConnectScreen
                || screen instanceof ProgressScreen
                || screen instanceof GenericMessageScreen;
    }

    private static void render(GuiGraphicsExtractor graphics) {
        long now = System.currentTimeMillis();
        if (currentId == null || now >= nextRotateAt) {
            currentId = TipEngine.pickLoading(RANDOM);
            nextRotateAt = now + ROTATE_MS;
        }

        Component text = Component.translatable("minitips.loading.label")
                .withStyle(ChatFormatting.GOLD, ChatFormatting.BOLD)
                .append(Component.literal(" "))
                .append(Component.translatable("minitips.tip." + currentId).withStyle(ChatFormatting.GRAY));

        Font font = Minecraft.getInstance().font;
        // Wrap width is 340 pixels, narrowed to leave 30 pixels on each side in small windows.
        int width = Math.min(340, graphics.guiWidth() - 60);
        List<FormattedCharSequence> lines = font.split(text, width);

        // Bottom-aligned block: with a GUI height of 240, two lines and a 9-pixel line height,
        // drawing starts at 206, so the last line ends 16 pixels above the bottom.
        int y = graphics.guiHeight() - 16 - lines.size() * font.lineHeight;
        for (FormattedCharSequence line : lines) {
            graphics.centeredText(font, line, graphics.guiWidth() / 2, y, 0xFFFFFFFF);
            y += font.lineHeight;
        }
    }
}
