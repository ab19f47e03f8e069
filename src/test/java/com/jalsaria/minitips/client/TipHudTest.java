/*
 * Shows tips through TipHud.show and inspects the extracted frame. It checks the box anchor for
 * each position setting, the wrap width and line height at two scales, the fade and expiry driven
 * by the private showUntil field, and the styling of urgent and normal tips. The first draw call
 * of a frame is the background box and text lines come after it, so lines() keeps only draws that
 * carry text.
 */
package com.jalsaria.minitips.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.ChatFormatting;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiGraphicsExtractor.Draw;
import net.minecraft.network.chat.MutableComponent;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** Where and how the overlay draws the current tip. */
class TipHudTest {
    private TipsConfig config;

    @BeforeEach
    void setUp() {
        Game.reset();
        config = MiniTipsClient.config;
    }

    private static List<Draw> show(String id) {
        TipHud.show(id, 8);
        return Game.frame();
    }

    private static List<Draw> lines(List<Draw> draws) {
        return draws.stream().filter(draw -> draw.text() != null).toList();
    }

    @Test
    void anchorPerPosition() {
        for (TipsConfig.Position position : TipsConfig.Position.values()) {
            config.position = position;
            // The first draw is the box, whose edges give the anchor.
            Draw box = show("general_f3").get(0);
            String name = position.name();
            if (name.endsWith("LEFT")) {
                // Left positions put the box's left edge 12 units in, and right positions put its
                // right edge 12 units from the screen edge. Centre positions are centred within 1
                // unit.
                assertEquals(12, box.x1(), name);
            } else if (name.endsWith("RIGHT")) {
                assertEquals(Gui.WIDTH - 12, box.x2(), name);
            } else {
                assertEquals(Gui.WIDTH / 2f, (box.x1() + box.x2()) / 2, 1, name);
            }
            if (name.startsWith("TOP")) {
                // Top positions start 12 units down. Bottom positions end 12 units above the
                // bottom, except BOTTOM_CENTER, which ends 84 units above it.
                assertEquals(12, box.y1(), name);
            } else {
                assertEquals(Gui.HEIGHT - (name.endsWith("CENTER") ? 84 : 12), box.y2(), name);
            }
        }
    }

    @Test
    void scaleAndWrapWidth() {
        List<Draw> normal = lines(show("creeper_near"));
        // At the default scale no line is wider than 240.
        normal.forEach(line -> assertTrue(line.x2() - line.x1() <= 240));
        config.tipScale = 2.0;
        List<Draw> large = lines(show("creeper_near"));
        // At scale 2 lines wrap to the screen width minus 12 on each side, each line is 18 tall,
        // and the same tip needs more lines.
        large.forEach(line -> assertTrue(line.x2() - line.x1() <= Gui.WIDTH - 24));
        assertEquals(18, large.get(0).y2() - large.get(0).y1(), 0.01);
        assertTrue(large.size() > normal.size());
    }

    @Test
    void fadesOutAndExpires() {
        TipHud.show("general_f3", 8);
        // With 350 ms left the text alpha is between 100 and 130 of 255, so the tip is partway
        // through fading out.
        Game.set(TipHud.class, "showUntil", System.currentTimeMillis() + 350);
        int alpha = lines(Game.frame()).get(0).color() >>> 24;
        assertTrue(alpha > 100 && alpha < 130, "alpha " + alpha);
        // Once showUntil has passed, nothing is drawn and the current tip is cleared.
        Game.set(TipHud.class, "showUntil", System.currentTimeMillis() - 1);
        assertTrue(Game.frame().isEmpty());
        assertNull(TipHud.currentTip());
    }

    @Test
    void urgentBorderLabelAndStyle() {
        // An urgent tip gets a red border draw in 0xFFFF5555 and a RED text style. A normal tip
        // gets neither the border nor the red, and is styled GOLD.
        assertTrue(show("low_health").stream().anyMatch(draw -> draw.text() == null && draw.color() == 0xFFFF5555));
        assertTrue(((MutableComponent) TipHud.currentTip()).getStyles().contains(ChatFormatting.RED));
        assertFalse(show("general_f3").stream().anyMatch(draw -> draw.color() == 0xFFFF5555));
        assertTrue(((MutableComponent) TipHud.currentTip()).getStyles().contains(ChatFormatting.GOLD));
        config.showLabel = false;
        config.style = TipsConfig.Style.TRANSPARENT;
        List<Draw> plain = show("general_f3");
        // With the label off and TRANSPARENT style, every draw is text, so no box is drawn, and
        // the text lacks the "Tip:" prefix.
        assertTrue(plain.stream().allMatch(draw -> draw.text() != null));
        assertFalse(plain.get(0).text().startsWith("Tip:"));
    }
}
