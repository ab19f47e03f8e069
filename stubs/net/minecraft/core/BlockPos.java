// Stand-in for Minecraft's BlockPos.
package net.minecraft.core;

/** The position of one block. */
public record BlockPos(int x, int y, int z) {
    public BlockPos below() {
        return new BlockPos(x, y - 1, z);
    }
}
