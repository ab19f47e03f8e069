// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import java.util.function.Predicate;

import net.minecraft.core.Holder;

/** One item in a slot, with its damage. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);

    private final Item item;
    private int damage;

    public ItemStack(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    public boolean isEmpty() {
        return item == Items.AIR;
    }

    public boolean isDamageableItem() {
        return item.getMaxDamage() > 0;
    }

    public int getMaxDamage() {
        return item.getMaxDamage();
    }

    public int getDamageValue() {
        return damage;
    }

    /**
     * Stores any number; the game clamps it between 0 and the maximum damage.
     */
    public void setDamageValue(int damage) {
        this.damage = damage;
    }

    public boolean is(Predicate<Holder<Item>> predicate) {
        return predicate.test(item.builtInRegistryHolder());
    }
}
