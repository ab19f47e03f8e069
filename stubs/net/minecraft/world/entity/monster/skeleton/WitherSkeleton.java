// Stand-in for Minecraft's WitherSkeleton.
package net.minecraft.world.entity.monster.skeleton;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class WitherSkeleton extends Entity {
}
