// Stand-in for Minecraft's ItemTags.
package net.minecraft.tags;

import net.minecraft.world.item.Item;

/** Item tags that the mod reads. */
public final class ItemTags {
    public static final TagKey<Item> PICKAXES = TagKey.create("pickaxes");
}
