// Stand-in for Minecraft's AbstractHorse.
package net.minecraft.world.entity.animal.equine;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class AbstractHorse extends Entity {
}
