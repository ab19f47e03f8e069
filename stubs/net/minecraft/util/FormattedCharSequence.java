// Stand-in for Minecraft's FormattedCharSequence.
package net.minecraft.util;

/** One line of text, ready to draw. */
public record FormattedCharSequence(String text) {
}
