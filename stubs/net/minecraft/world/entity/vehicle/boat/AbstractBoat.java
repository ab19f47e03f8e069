// Stand-in for Minecraft's AbstractBoat.
package net.minecraft.world.entity.vehicle.boat;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class AbstractBoat extends Entity {
}
