// Stand-in for Minecraft's Blocks.
package net.minecraft.world.level.block;

/** Blocks that the mod reads, and air where the host set none. */
public final class Blocks {
    public static final Block AIR = new Block();
    public static final Block RESPAWN_ANCHOR = new Block();
    public static final Block MAGMA_BLOCK = new Block();
    public static final Block SPAWNER = new Block();
    public static final Block ENCHANTING_TABLE = new Block();
    public static final Block BEACON = new Block();
    public static final Block BUDDING_AMETHYST = new Block();
    public static final Block ANVIL = new Block();
    public static final Block CHIPPED_ANVIL = new Block();
    public static final Block DAMAGED_ANVIL = new Block();
    public static final Block BREWING_STAND = new Block();
}
