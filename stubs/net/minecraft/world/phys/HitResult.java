// Stand-in for Minecraft's HitResult.
package net.minecraft.world.phys;

/** What the crosshair is on. */
public abstract class HitResult {
}
