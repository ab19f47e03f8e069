// Stand-in for Minecraft's Items.
package net.minecraft.world.item;

/** Items that the mod reads, with the game's durabilities, and air for empty stacks. */
public final class Items {
    public static final Item AIR = new Item(0);
    public static final Item RECOVERY_COMPASS = new Item(0);
    public static final Item TRIDENT = new Item(250);
    public static final Item ENDER_PEARL = new Item(0);
    public static final Item COMPASS = new Item(0);
    public static final Item FISHING_ROD = new Item(64);
    public static final Item TOTEM_OF_UNDYING = new Item(0);
    public static final Item BOW = new Item(384);
    public static final Item CROSSBOW = new Item(465);
    public static final Item BONE_MEAL = new Item(0);
    public static final Item TORCH = new Item(0);
}
