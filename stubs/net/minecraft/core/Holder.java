// Stand-in for Minecraft's Holder.
package net.minecraft.core;

import java.util.Set;

import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.TagKey;

/** A registered thing with its key (null when unnamed) and the tags it carries. */
public final class Holder<T> {
    private final ResourceKey<T> key;
    private final Set<TagKey<T>> tags;

    @SafeVarargs
    public Holder(ResourceKey<T> key, TagKey<T>... tags) {
        this.key = key;
        this.tags = Set.of(tags);
    }

    public boolean is(ResourceKey<T> key) {
        return key.equals(this.key);
    }

    public boolean is(TagKey<T> tag) {
        return tags.contains(tag);
    }
}
