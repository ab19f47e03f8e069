// Stand-in for Minecraft's AbstractMinecart.
package net.minecraft.world.entity.vehicle.minecart;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class AbstractMinecart extends Entity {
}
