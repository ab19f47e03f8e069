// Stand-in for Minecraft's Item.
package net.minecraft.world.item;

import net.minecraft.core.Holder;
import net.minecraft.tags.TagKey;

/** A kind of item, with its durability (0 for none) and its tags. */
public class Item {
    private final int maxDamage;
    private final Holder<Item> holder;

    @SafeVarargs
    public Item(int maxDamage, TagKey<Item>... tags) {
        this.maxDamage = maxDamage;
        this.holder = new Holder<>(null, tags);
    }

    public int getMaxDamage() {
        return maxDamage;
    }

    public Holder<Item> builtInRegistryHolder() {
        return holder;
    }
}
