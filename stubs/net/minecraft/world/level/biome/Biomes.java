// Stand-in for Minecraft's Biomes.
package net.minecraft.world.level.biome;

import net.minecraft.resources.ResourceKey;

/** Biome keys that the mod reads, and plains for the host. */
public final class Biomes {
    /**
     * Unlike the game's keys, these name no registry, only a minecraft path.
     */
    public static final ResourceKey<Biome> PLAINS = ResourceKey.create("plains");
    public static final ResourceKey<Biome> DEEP_DARK = ResourceKey.create("deep_dark");
    public static final ResourceKey<Biome> SWAMP = ResourceKey.create("swamp");
    public static final ResourceKey<Biome> MANGROVE_SWAMP = ResourceKey.create("mangrove_swamp");
    public static final ResourceKey<Biome> MUSHROOM_FIELDS = ResourceKey.create("mushroom_fields");
    public static final ResourceKey<Biome> LUSH_CAVES = ResourceKey.create("lush_caves");
    public static final ResourceKey<Biome> DESERT = ResourceKey.create("desert");
}
