// Stand-in for Minecraft's ResourceKey.
package net.minecraft.resources;

/** The name of one registered thing, such as a dimension or a biome. */
public record ResourceKey<T>(Identifier location) {
    public static <T> ResourceKey<T> create(String path) {
        return new ResourceKey<>(Identifier.fromNamespaceAndPath("minecraft", path));
    }
}
