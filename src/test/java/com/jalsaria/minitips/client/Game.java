/*
 * Test fixture shared by every test class. A static initializer starts the mod once, as the loader
 * would: it runs the "main" entrypoints, then the "client" ones, and keeps the first "modmenu"
 * entrypoint. reset() uses reflection to return the config, overlay and engine state to defaults,
 * closes any screen and builds a fresh overworld with a player. The other helpers drive the fake
 * client: they tick it, press keys, find and click widgets by label prefix, and extract the draw
 * calls of one frame. set and get reach private static fields through field() and wrap reflective
 * failures in IllegalStateException.
 */
package com.jalsaria.minitips.client;

import com.terraformersmc.modmenu.api.ModMenuApi;

import java.lang.reflect.Field;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.components.AbstractWidget;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.locale.Language;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

/** Starts the mod once through fabric.mod.json, as the host does, and gives each test a fresh game. */
final class Game {
    static final Minecraft MC = Minecraft.getInstance();
    /**
     * The real config file in the loader's config directory; tests write broken content into it
     * and read back what load() rewrote.
     */
    static final Path CONFIG = FabricLoader.getInstance().getConfigDir().resolve("minitips.json");
    static final ModMenuApi MOD_MENU;
    static final List<String> GENERAL = List.of(
            "general_water", "general_f3", "general_torch", "general_shield", "general_food");

    static {
        FabricLoader loader = FabricLoader.getInstance();
        // Main entrypoints run before client ones, in the same order the host uses.
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        // get(0) throws IndexOutOfBoundsException if no modmenu entrypoint is registered, so a
        // missing registration fails every test class at load.
        MOD_MENU = loader.getEntrypoints("modmenu", ModMenuApi.class).get(0);
    }

    /** Default settings, no tip on screen or on record, no menu, and a player at y 64 in an empty overworld. */
    static LocalPlayer reset() {
        // A fresh default object, not one read from disk, so whatever an earlier test left in the
        // file does not leak into this test's settings.
        MiniTipsClient.config = new TipsConfig();
        set(TipHud.class, "current", null);
        set(TipEngine.class, "lastAnyShownAt", 0L);
        set(TipEngine.class, "lastCategory", null);
        ((Map<?, ?>) get(TipEngine.class, "lastShownAt")).clear();
        ((Map<?, ?>) get(TipEngine.class, "streak")).clear();
        // A screen left open would stop automatic tips, since the tick handler waits while a menu
        // is open.
        MC.gui.setScreen(null);
        // Clearing the hit result stops a block or entity that an earlier test was looking at from
        // carrying over.
        MC.hitResult = null;
        return world(Level.OVERWORLD);
    }

    /**
     * Replaces both level and player, so entities spawned earlier and any health or equipment
     * changes are dropped.
     */
    static LocalPlayer world(ResourceKey<Level> dimension) {
        MC.level = new ClientLevel(dimension);
        MC.player = new LocalPlayer();
        MC.player.setPos(0.5, 64, 0.5);
        return MC.player;
    }

    /** Where diamond_y, gold_y and redstone_y apply, and no other tip. */
    static void deepWithPickaxe() {
        MC.player.setPos(0.5, -40, 0.5);
        // The item carries the PICKAXES tag, which is what holdingPickaxe() checks, not the item's
        // type.
        MC.player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item(1561, ItemTags.PICKAXES)));
    }

    /**
     * Entities sit on the same line as the player, at y 64 and z 0.5, so the distance is x − 0.5.
     * For example, x 4 puts an entity 3.5 blocks away.
     */
    static void spawn(Entity entity, double x) {
        entity.setPos(x, 64, 0.5);
        MC.level.addEntity(entity);
    }

    static TipContext context() {
        return new TipContext(MC);
    }

    static void tick(int ticks) {
        for (int i = 0; i < ticks; i++) {
            MC.tick();
        }
    }

    /**
     * One tick after the press lets the tick handler consume the key within the same call.
     */
    static void press(int keyCode) {
        MC.pressKey(keyCode);
        MC.tick();
    }

    /**
     * Labels carry their value, as in "Mining: ON", so matching by prefix finds a control whatever
     * its state. orElseThrow fails the test when nothing matches.
     */
    static AbstractWidget widget(String prefix) {
        return MC.gui.screen().children().stream()
                .filter(widget -> widget.getMessage().getString().startsWith(prefix)).findFirst().orElseThrow();
    }

    static void click(String prefix) {
        widget(prefix).onClick();
    }

    /** The overlay text of a tip with the label. */
    static String tip(String id) {
        // getOrDefault returns the key itself when no entry exists, so a missing translation
        // yields "Tip: minitips.tip.<id>" rather than an error.
        return "Tip: " + Language.getInstance().getOrDefault("minitips.tip." + id);
    }

    static String shown() {
        Component tip = TipHud.currentTip();
        return tip == null ? null : tip.getString();
    }

    static List<Draw> frame() {
        return MC.gui.extractFrame().draws();
    }

    /**
     * The null receiver means only static fields can be set.
     */
    static void set(Class<?> type, String name, Object value) {
        try {
            field(type, name).set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static Object get(Class<?> type, String name) {
        try {
            return field(type, name).get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        // getDeclaredField sees only fields declared on that exact class, not inherited ones.
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
