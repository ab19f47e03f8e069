// Stand-in for Minecraft's Villager.
package net.minecraft.world.entity.npc.villager;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Villager extends Entity {
}
