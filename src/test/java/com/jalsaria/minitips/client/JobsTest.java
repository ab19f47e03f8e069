/*
 * Runs each job end to end through the host's own paths: entrypoints, key presses, client ticks,
 * screens and extracted frames. The shared Game fixture is reset before each test because the mod
 * keeps its state in static fields. Most tests assert on what the player would see: the current
 * overlay tip, chat and overlay messages, the saved config, or draw calls. The final test covers
 * the tick handler with no world loaded and with a menu open.
 */
package com.jalsaria.minitips.client;

import static com.jalsaria.minitips.client.Game.MC;
import static com.mojang.blaze3d.platform.InputConstants.KEY_H;
import static com.mojang.blaze3d.platform.InputConstants.KEY_J;
import static com.mojang.blaze3d.platform.InputConstants.KEY_K;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElementRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.ChatFormatting;
import net.minecraft.client.KeyMapping;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.client.gui.screens.LevelLoadingScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.MutableComponent;
import net.minecraft.resources.Identifier;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** One test for each job in JOBS.md, run as the host runs the mod, then the tick handler's branches. */
class JobsTest {
    /**
     * The player returned by reset(). It stays equal to MC.player until a test builds a new world.
     */
    private LocalPlayer player;

    @BeforeEach
    void setUp() {
        player = Game.reset();
    }

    @Test
    void job1LoadsTheMod() {
        PrintStream err = System.err;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        // stderr is captured because the load message goes there. The finally block restores it so
        // later tests log normally.
        System.setErr(new PrintStream(log, true));
        try {
            // Runs the main entrypoints a second time, after the one in Game's static initializer,
            // so the message and config file are produced inside this test.
            FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        } finally {
            System.setErr(err);
        }
        assertTrue(log.toString().contains("Mini Tips loaded"));
        assertTrue(Files.exists(Game.CONFIG));
        // toMap throws on a duplicate key, so two mappings sharing a name would also fail here.
        Map<String, Integer> keys = KeyMappingHelper.getKeyMappings().stream()
                .collect(Collectors.toMap(KeyMapping::getName, KeyMapping::getKeyCode));
        assertEquals(Map.of("key.minitips.show", KEY_H, "key.minitips.toggle_auto", KEY_J, "key.minitips.settings", KEY_K), keys);
        KeyMappingHelper.getKeyMappings().forEach(key -> assertEquals("Mini Tips", key.getCategory().label().getString()));
        assertInstanceOf(TipHud.class, HudElementRegistry.getElements().get(Identifier.fromNamespaceAndPath("minitips", "tip_overlay")));
    }

    @Test
    void job2ShowsTheBestTipOnDemandAlsoInChat() {
        // The creeper is 3.5 blocks from the player, close enough for creeper_near to be the best
        // manual tip.
        Game.spawn(new Creeper(), 4);
        MiniTipsClient.config.alsoInChat = true;
        Game.press(KEY_H);
        assertEquals(Game.tip("creeper_near"), Game.shown());
        // With alsoInChat on, the same text is also sent to the player as a system message.
        assertEquals(Game.shown(), player.systemMessages.get(0).getString());
    }

    @Test
    void job3ShowsAutomaticTipsAfterTwoChecks() {
        Game.deepWithPickaxe();
        // After 10 ticks the situation has matched only once. The streak of two checks in a row is
        // first met by the 20th tick.
        Game.tick(10);
        assertNull(Game.shown());
        Game.tick(10);
        assertEquals(Game.tip("diamond_y"), Game.shown());
    }

    @Test
    void job4ShowsOnlyUrgentTipsWithAutoModeOff() {
        MiniTipsClient.config.autoMode = false;
        Game.deepWithPickaxe();
        // With auto mode off, 20 ticks in a mining situation show nothing.
        Game.tick(20);
        assertNull(Game.shown());
        // Health 4 makes low_health apply, and as an urgent tip it shows even with auto mode off.
        player.setHealth(4);
        Game.tick(10);
        assertEquals(Game.tip("low_health"), Game.shown());
    }

    @Test
    void job5TogglesAutoModeAndSavesIt() {
        // Each J press flips autoMode and writes it to disk, so load() sees the change at once.
        Game.press(KEY_J);
        assertFalse(TipsConfig.load().autoMode);
        Game.press(KEY_J);
        assertTrue(TipsConfig.load().autoMode);
        List<MutableComponent> messages = player.overlayMessages.stream().map(MutableComponent.class::cast).toList();
        assertEquals("Automatic tips off", messages.get(0).getString());
        // The "off" message is yellow and the "on" message is green.
        assertEquals(List.of(ChatFormatting.YELLOW), messages.get(0).getStyles());
        assertEquals("Automatic tips on", messages.get(1).getString());
        assertEquals(List.of(ChatFormatting.GREEN), messages.get(1).getStyles());
        // With no player or level, J still toggles and saves. The setting is stored even when
        // there is no one to show a message to.
        MC.player = null;
        MC.level = null;
        Game.press(KEY_J);
        assertFalse(TipsConfig.load().autoMode);
    }

    @Test
    void job6SettingsScreenSavesAndPreviews() {
        Game.press(KEY_K);
        assertInstanceOf(ConfigScreen.class, MC.gui.screen());
        // One click moves style from the default DARK to LIGHT.
        Game.click("Style");
        // Done saves, closes the screen and, when there is no parent screen, shows a preview tip.
        Game.click("Done");
        assertNull(MC.gui.screen());
        assertEquals(TipsConfig.Style.LIGHT, TipsConfig.load().style);
        assertEquals(Game.tip("general_water"), Game.shown());
        // LIGHT style draws its text in the colour 0xFF202020, which confirms the preview uses the
        // new setting.
        assertTrue(Game.frame().stream().anyMatch(draw -> draw.text() != null && draw.color() == 0xFF202020));
    }

    @Test
    void job7SettingsFromModMenuReturnToIt() {
        // An empty anonymous screen stands in for the mod list that Mod Menu opens the settings
        // from.
        Screen modList = new Screen(Component.literal("Mods")) { };
        MC.gui.setScreen(modList);
        MC.gui.setScreen(Game.MOD_MENU.getModConfigScreenFactory().create(modList));
        assertInstanceOf(ConfigScreen.class, MC.gui.screen());
        Game.click("Done");
        // Done returns to the very screen passed to the factory. No preview tip is shown in that
        // case.
        assertSame(modList, MC.gui.screen());
        assertNull(Game.shown());
    }

    @Test
    void job8CategoryTurnedOffGivesNoTips() {
        Game.deepWithPickaxe();
        Game.press(KEY_K);
        Game.click("Categories");
        assertInstanceOf(CategoryScreen.class, MC.gui.screen());
        // Clicking a category button turns it off. It is saved by enum name, as "MINING".
        Game.click("Mining: ON");
        Game.click("Done");
        assertInstanceOf(ConfigScreen.class, MC.gui.screen());
        assertEquals(Set.of("MINING"), TipsConfig.load().disabledCategories);
        // The menu is closed first, because automatic tips wait while any screen is open.
        MC.gui.setScreen(null);
        Game.tick(20);
        assertNull(Game.shown());
        Game.press(KEY_H);
        // With mining off, a manual press still gives something: one of the five general tips.
        assertTrue(Game.GENERAL.stream().map(Game::tip).toList().contains(Game.shown()));
    }

    @Test
    void job9DrawsTheTipWrappedWithUrgentLabelAndBorder() {
        Game.spawn(new Creeper(), 4);
        Game.press(KEY_H);
        List<Draw> draws = Game.frame();
        // The urgent border is a draw without text in colour 0xFFFF5555.
        assertTrue(draws.stream().anyMatch(draw -> draw.text() == null && draw.color() == 0xFFFF5555));
        List<Draw> lines = draws.stream().filter(draw -> draw.text() != null).toList();
        assertTrue(lines.size() > 1);
        assertTrue(lines.get(0).text().startsWith("Tip: "));
        // Every wrapped line stays within the screen width.
        lines.forEach(line -> assertTrue(line.x1() >= 0 && line.x2() <= Gui.WIDTH));
        assertTrue(((MutableComponent) TipHud.currentTip()).getStyles().contains(ChatFormatting.RED));
    }

    @Test
    void job10DrawsALoadingTipAtTheBottom() {
        MC.gui.setScreen(new LevelLoadingScreen());
        List<Draw> lines = Game.frame();
        assertTrue(lines.get(0).text().startsWith("Tip: "));
        // The bottom of the last line sits 16 units above the bottom of the screen.
        assertEquals(Gui.HEIGHT - 16, lines.get(lines.size() - 1).y2(), 0.01);
    }

    @Test
    void job11ReplacesUnreadableConfigWithDefaults() throws IOException {
        Files.writeString(Game.CONFIG, "{ not json");
        // Unparsable JSON falls back to defaults (interval 45), and load() rewrites the file with
        // them.
        assertEquals(45, TipsConfig.load().autoIntervalSeconds);
        assertTrue(Files.readString(Game.CONFIG).contains("\"autoIntervalSeconds\": 45"));
    }

    @Test
    void tickHandlerDropsPressesOutsideAWorldAndWaitsWhileAMenuIsOpen() {
        MC.player = null;
        MC.level = null;
        // The press happens with no world, and it is not kept for later. After a world appears and
        // one tick runs, no tip is shown.
        Game.press(KEY_H);
        Game.world(Level.OVERWORLD);
        MC.tick();
        assertNull(Game.shown());
        Game.deepWithPickaxe();
        // A settings screen opened with no parent keeps automatic tips from appearing for 20
        // ticks.
        MC.gui.setScreen(new ConfigScreen(null));
        Game.tick(20);
        assertNull(Game.shown());
        // A manual press still works while the menu is open and gives the mining tip that applies.
        Game.press(KEY_H);
        assertEquals(Game.tip("diamond_y"), Game.shown());
    }
}
