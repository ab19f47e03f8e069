// Stand-in for Minecraft's ZombieVillager.
package net.minecraft.world.entity.monster.zombie;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class ZombieVillager extends Entity {
}
