// Stand-in for Minecraft's Piglin.
package net.minecraft.world.entity.monster.piglin;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Piglin extends Entity {
}
