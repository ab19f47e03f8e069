// Stand-in for Minecraft's DeltaTracker.
package net.minecraft.client;

/** Frame timing; nothing here reads it. */
public interface DeltaTracker {
    DeltaTracker ZERO = new DeltaTracker() { };
}
