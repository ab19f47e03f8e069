// Stand-in for Minecraft's GuiGraphicsExtractor.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.util.FormattedCharSequence;

import org.joml.Matrix3x2fStack;
import org.joml.Vector2f;

/** Records what a frame draws, with its corners after the pose transform, so the host can print it. */
public class GuiGraphicsExtractor {
    private final int width;
    private final int height;
    private final Matrix3x2fStack pose = new Matrix3x2fStack(16);
    private final List<Draw> draws = new ArrayList<>();

    public GuiGraphicsExtractor(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int guiWidth() {
        return width;
    }

    public int guiHeight() {
        return height;
    }

    public Matrix3x2fStack pose() {
        return pose;
    }

    /**
     * Corners are recorded as given; Minecraft's fill reorders swapped corners first.
     */
    public void fill(int x1, int y1, int x2, int y2, int color) {
        record(null, x1, y1, x2, y2, color);
    }

    /**
     * The shadow flag is ignored and one draw recorded, whereas Minecraft draws an extra shadow
     * copy when it is true.
     */
    public void text(Font font, FormattedCharSequence text, int x, int y, int color, boolean shadow) {
        record(text.text(), x, y, x + font.width(text), y + font.lineHeight, color);
    }

    public void centeredText(Font font, FormattedCharSequence text, int x, int y, int color) {
        text(font, text, x - font.width(text) / 2, y, color, true);
    }

    public void centeredText(Font font, Component text, int x, int y, int color) {
        centeredText(font, new FormattedCharSequence(text.getString()), x, y, color);
    }

    public List<Draw> draws() {
        return draws;
    }

    private void record(String text, float x1, float y1, float x2, float y2, int color) {
        Vector2f from = pose.transformPosition(x1, y1, new Vector2f());
        Vector2f to = pose.transformPosition(x2, y2, new Vector2f());
        draws.add(new Draw(text, from.x, from.y, to.x, to.y, color));
    }

    /** One fill (text null) or line of text, in screen coordinates, with its ARGB colour. */
    public record Draw(String text, float x1, float y1, float x2, float y2, int color) {
    }
}
