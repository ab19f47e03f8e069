// Stand-in for Minecraft's Phantom.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Phantom extends Entity {
}
