// Stand-in for Minecraft's Drowned.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Drowned extends Entity {
}
