// Stand-in for Minecraft's Blaze.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Blaze extends Entity {
}
