// Stand-in for Minecraft's Block.
package net.minecraft.world.level.block;

/** A kind of block; each constant in Blocks is one. */
public class Block {
}
