// Stand-in for Minecraft's Witch.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Witch extends Entity {
}
