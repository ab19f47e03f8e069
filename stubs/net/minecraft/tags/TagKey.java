// Stand-in for Minecraft's TagKey.
package net.minecraft.tags;

import net.minecraft.resources.Identifier;

/** The name of a group of registered things, such as the pickaxes. */
public record TagKey<T>(Identifier location) {
    public static <T> TagKey<T> create(String path) {
        return new TagKey<>(Identifier.fromNamespaceAndPath("minecraft", path));
    }
}
