// Stand-in for Minecraft's Biome.
package net.minecraft.world.level.biome;

/** A biome; the mod only compares its key and tags. */
public class Biome {
}
