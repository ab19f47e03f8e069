// Stand-in for Minecraft's ChatFormatting.
package net.minecraft;

/** Text colours and styles. */
public enum ChatFormatting {
    GREEN, YELLOW, GOLD, GRAY, RED, WHITE, BOLD
}
