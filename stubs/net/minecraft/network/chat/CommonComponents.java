// Stand-in for Minecraft's CommonComponents.
package net.minecraft.network.chat;

/** The game's own texts, which its language files would hold. */
public final class CommonComponents {
    public static final Component GUI_DONE = Component.literal("Done");
    public static final Component OPTION_ON = Component.literal("ON");
    public static final Component OPTION_OFF = Component.literal("OFF");
}
