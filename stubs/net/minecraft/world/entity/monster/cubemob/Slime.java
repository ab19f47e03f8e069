// Stand-in for Minecraft's Slime.
package net.minecraft.world.entity.monster.cubemob;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Slime extends Entity {
}
