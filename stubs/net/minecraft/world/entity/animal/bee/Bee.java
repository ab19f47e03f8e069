// Stand-in for Minecraft's Bee.
package net.minecraft.world.entity.animal.bee;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Bee extends Entity {
}
