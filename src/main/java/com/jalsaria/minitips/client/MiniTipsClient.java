/*
 * Client entrypoint: loads the config into a static field that the screens and tip classes read,
 * then registers three key mappings, the tip HUD element and the loading-screen hook, and drives
 * everything from an end-of-tick handler. Each tick the handler first services the settings
 * hotkeys. Then, only in a world, it answers a manual tip request, or every tenth tick with no
 * screen open it asks TipEngine for an automatic or emergency tip and hands it to display.
 */
package com.jalsaria.minitips.client;

import com.jalsaria.minitips.MiniTips;
import com.mojang.blaze3d.platform.InputConstants;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

/**
 * Client entrypoint with the keybindings and the tick driver.
 *
 * <p>Ticks are counted only while no game menu is open.
 */
public class MiniTipsClient implements ClientModInitializer {

    public static TipsConfig config;

    private KeyMapping showTipKey;
    private KeyMapping toggleAutoKey;
    private KeyMapping settingsKey;
    private int tickCounter = 0;

    @Override
    public void onInitializeClient() {
        // Loaded before anything else here, since ConfigScreen, CategoryScreen and LoadingTips all
        // read this field.
        config = TipsConfig.load();

        KeyMapping.Category category = KeyMapping.Category.register(
                Identifier.fromNamespaceAndPath(MiniTips.MOD_ID, "minitips"));
        showTipKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.minitips.show", InputConstants.KEY_H, category));
        toggleAutoKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.minitips.toggle_auto", InputConstants.KEY_J, category));
        settingsKey = KeyMappingHelper.registerKeyMapping(
                new KeyMapping("key.minitips.settings", InputConstants.KEY_K, category));

        HudElementRegistry.addLast(Identifier.fromNamespaceAndPath(MiniTips.MOD_ID, "tip_overlay"), new TipHud());
        LoadingTips.register();

        ClientTickEvents.END_CLIENT_TICK.register(this::onTick);
    }

    private void onTick(Minecraft client) {
        // Settings hotkeys work even at the main menu.
        while (toggleAutoKey.consumeClick()) {
            config.autoMode = !config.autoMode;
            config.save();
            if (client.player != null) {
                client.player.sendOverlayMessage(Component.translatable(
                        config.autoMode ? "minitips.toggle.on" : "minitips.toggle.off")
                        .withStyle(config.autoMode ? ChatFormatting.GREEN : ChatFormatting.YELLOW));
            }
        }
        while (settingsKey.consumeClick()) {
            client.gui.setScreen(new ConfigScreen(null));
        }

        if (client.player == null || client.level == null) {
            // Presses made outside a world are discarded, so they cannot trigger a tip on the
            // first tick after joining.
            showTipKey.consumeClick();
            return;
        }

        long now = System.currentTimeMillis();

        boolean manualRequest = false;
        // Several presses in one tick collapse into a single request.
        while (showTipKey.consumeClick()) {
            manualRequest = true;
        }
        if (manualRequest) {
            display(client, TipEngine.pickManual(new TipContext(client), now));
            // A manual request uses up the tick, so the automatic check does not also run on this
            // tick.
            return;
        }

        // Automatics don't run while a game menu (inventory, pause, etc.) is open.
        if (client.gui.screen() != null) {
            return;
        }
        // The counter only advances while no screen is open, so automatic checks run every 10
        // unpaused ticks.
        if (++tickCounter < 10) {
            return;
        }
        tickCounter = 0;

        TipContext ctx = new TipContext(client);
        if (config.autoMode) {
            // The interval setting is in seconds and the engine receives milliseconds; for
            // example, 60 becomes 60000.
            display(client, TipEngine.pickAutomatic(ctx, now, config.autoIntervalSeconds * 1000L));
        } else if (config.emergencyOverride) {
            display(client, TipEngine.pickEmergency(ctx, now));
        }
    }

    private void display(Minecraft client, String tipId) {
        // A null id from the engine means no tip is shown on this check.
        if (tipId == null) {
            return;
        }
        TipHud.show(tipId, config.displaySeconds);
        if (config.alsoInChat && client.player != null) {
            // The chat copy is taken from TipHud after show has been called with this id.
            client.player.sendSystemMessage(TipHud.currentTip());
        }
    }
}
