// Stand-in for Minecraft's InputConstants.
package com.mojang.blaze3d.platform;

/** GLFW key codes. */
public final class InputConstants {
    public static final int KEY_H = 72;
    public static final int KEY_J = 74;
    public static final int KEY_K = 75;
    public static final int KEY_ESCAPE = 256;
}
