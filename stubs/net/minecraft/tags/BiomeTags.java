// Stand-in for Minecraft's BiomeTags.
package net.minecraft.tags;

import net.minecraft.world.level.biome.Biome;

/** Biome tags that the mod reads. */
public final class BiomeTags {
    public static final TagKey<Biome> IS_BADLANDS = TagKey.create("is_badlands");
    public static final TagKey<Biome> IS_MOUNTAIN = TagKey.create("is_mountain");
    public static final TagKey<Biome> IS_DEEP_OCEAN = TagKey.create("is_deep_ocean");
    public static final TagKey<Biome> IS_JUNGLE = TagKey.create("is_jungle");
}
