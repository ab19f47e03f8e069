/*
 * Shows one tip at a time as a HUD overlay, using static state that show writes and the per-frame
 * renderer reads. show builds the styled text, records urgency and sets an expiry time.
 * extractRenderState then draws the tip each frame, fading it over the last 700 ms and clearing it
 * once expired. Each frame the text is wrapped to fit the screen, boxed, anchored to the
 * configured position and drawn under a scaled pose, with colours taken from the configured style.
 */
package com.jalsaria.minitips.client;

import java.util.List;

import net.fabricmc.fabric.api.client.rendering.v1.hud.HudElement;
import net.minecraft.ChatFormatting;
import net.minecraft.client.DeltaTracker;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

/**
 * Renders the current tip at the configured screen position, scaled and wrapped
 * onto multiple lines to fit the screen. Fades out at the end of its display time.
 */
public final class TipHud implements HudElement {
    private static final int MAX_TEXT_WIDTH = 240;
    private static final int PADDING = 5;
    private static final int MARGIN = 12;
    private static final long FADE_MS = 700L;
    private static final int RED_BORDER = 0xFFFF5555;

    private static Component current;
    private static boolean currentUrgent;
    private static long showUntil;

    /**
     * Replaces any tip already showing. Multiplying by 1000L keeps the expiry sum in long
     * arithmetic, so a large seconds value cannot overflow int.
     */
    public static void show(String id, int seconds) {
        currentUrgent = TipEngine.isUrgent(id);
        Component body = Component.translatable("minitips.tip." + id);
        // With the label on, the label is bold red for urgent tips and bold gold otherwise,
        // followed by a space and the white body.
        if (MiniTipsClient.config.showLabel) {
            ChatFormatting labelColor = currentUrgent ? ChatFormatting.RED : ChatFormatting.GOLD;
            current = Component.translatable("minitips.label")
                    .withStyle(labelColor, ChatFormatting.BOLD)
                    .append(Component.literal(" "))
                    .append(body.copy().withStyle(ChatFormatting.WHITE));
        } else {
            current = body.copy().withStyle(ChatFormatting.WHITE);
        }
        showUntil = System.currentTimeMillis() + seconds * 1000L;
    }

    /**
     * Returns null before any tip is shown, and again once the renderer has cleared an expired
     * tip.
     */
    public static Component currentTip() {
        return current;
    }

    @Override
    public void extractRenderState(GuiGraphicsExtractor gui, DeltaTracker deltaTracker) {
        if (current == null) return;
        long now = System.currentTimeMillis();
        long remaining = showUntil - now;
        if (remaining <= 0) {
            current = null;
            return;
        }
        // Alpha falls linearly over the last FADE_MS; for example, 350 ms left gives 255*350/700 =
        // 127.
        int alpha = remaining < FADE_MS ? (int) (255L * remaining / FADE_MS) : 255;
        // Alpha drops below 16 with 43 ms or less left, and those frames are skipped entirely.
        if (alpha < 16) return;

        TipsConfig config = MiniTipsClient.config;
        float scale = (float) config.tipScale;
        Font font = Minecraft.getInstance().font;

        // The wrap width is in scaled units so the box stays within the screen margins.
        int safeWidth = (int) ((gui.guiWidth() - MARGIN * 2) / scale);
        // For example, a 480-wide screen at scale 2.0 gives (480 - 24) / 2 = 228, which is below
        // MAX_TEXT_WIDTH, so lines wrap at 228 scaled units.
        int innerWidth = Math.min(MAX_TEXT_WIDTH, safeWidth);
        List<FormattedCharSequence> lines = font.split(current, innerWidth);

        int textWidth = 0;
        for (FormattedCharSequence line : lines) {
            textWidth = Math.max(textWidth, font.width(line));
        }
        int width = textWidth + PADDING * 2;
        int height = lines.size() * font.lineHeight + PADDING * 2;

        // The anchor is in unscaled screen units, while originX and originY offset the box from it
        // in scaled units. A right anchor therefore puts the box's right edge at the anchor, and a
        // bottom anchor puts its bottom edge there.
        float anchorX = switch (horizontal()) {
            case -1 -> MARGIN;
            case 1 -> gui.guiWidth() - MARGIN;
            default -> gui.guiWidth() / 2f;
        };
        float anchorY = top() ? MARGIN
                : (config.position == TipsConfig.Position.BOTTOM_CENTER ? gui.guiHeight() - 84f : gui.guiHeight() - MARGIN);
        int originX = switch (horizontal()) {
            case -1 -> 0;
            case 1 -> -width;
            default -> -width / 2;
        };
        int originY = top() ? 0 : -height;

        var pose = gui.pose();
        // Translating before scaling makes the anchor the fixed point of the scale, so the box
        // grows away from its screen corner or centre. popMatrix restores the pose afterwards.
        pose.pushMatrix();
        pose.translate(anchorX, anchorY);
        pose.scale(scale, scale);
        drawBackground(gui, config.style, originX, originY, originX + width, originY + height, alpha);
        // Urgent tips get a red 1-pixel border over whatever the style drew, and it fades with the
        // text.
        if (currentUrgent) {
            drawBorder(gui, originX, originY, originX + width, originY + height, withAlpha(RED_BORDER, alpha));
        }
        boolean shadow = config.style == TipsConfig.Style.TRANSPARENT;
        int textColor = withAlpha(config.style == TipsConfig.Style.LIGHT ? 0xFF202020 : 0xFFFFFFFF, alpha);
        int ty = originY + PADDING;
        int centerX = originX + width / 2;
        for (FormattedCharSequence line : lines) {
            gui.text(font, line, centerX - font.width(line) / 2, ty, textColor, shadow);
            ty += font.lineHeight;
        }
        pose.popMatrix();
    }

    /** -1 = left, 0 = center, 1 = right. */
    private static int horizontal() {
        return switch (MiniTipsClient.config.position) {
            case TOP_LEFT, BOTTOM_LEFT -> -1;
            case TOP_CENTER, BOTTOM_CENTER -> 0;
            case TOP_RIGHT, BOTTOM_RIGHT -> 1;
        };
    }

    private static boolean top() {
        return switch (MiniTipsClient.config.position) {
            case TOP_LEFT, TOP_CENTER, TOP_RIGHT -> true;
            default -> false;
        };
    }

    private static void drawBackground(GuiGraphicsExtractor gui, TipsConfig.Style style, int x1, int y1, int x2, int y2, int alpha) {
        switch (style) {
            // Each style caps the background alpha, so the box stays translucent even at full
            // opacity; DARK is black at most 176.
            case DARK -> gui.fill(x1, y1, x2, y2, (Math.min(alpha, 176) << 24));
            case LIGHT -> gui.fill(x1, y1, x2, y2, withAlpha(0xFFF0F0F0, Math.min(alpha, 208)));
            case TOOLTIP -> {
                // Dark fill with a purple border.
                gui.fill(x1, y1, x2, y2, withAlpha(0xFF100010, Math.min(alpha, 240)));
                drawBorder(gui, x1, y1, x2, y2, withAlpha(0xFF5000FF, Math.min(alpha, 80)));
            }
            case TRANSPARENT -> { /* no background — text only */ }
        }
    }

    /**
     * The top and bottom strips span the full width, while the side strips stop one pixel short at
     * each end, so no corner is filled twice with a translucent colour.
     */
    private static void drawBorder(GuiGraphicsExtractor gui, int x1, int y1, int x2, int y2, int color) {
        gui.fill(x1, y1, x2, y1 + 1, color);
        gui.fill(x1, y2 - 1, x2, y2, color);
        gui.fill(x1, y1 + 1, x1 + 1, y2 - 1, color);
        gui.fill(x2 - 1, y1 + 1, x2, y2 - 1, color);
    }

    /**
     * Replaces the colour's top byte with alpha, which must be 0 to 255; withAlpha(0xFFF0F0F0,
     * 100) gives 0x64F0F0F0.
     */
    private static int withAlpha(int color, int alpha) {
        return (alpha << 24) | (color & 0x00FFFFFF);
    }
}
