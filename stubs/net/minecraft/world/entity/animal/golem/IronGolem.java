// Stand-in for Minecraft's IronGolem.
package net.minecraft.world.entity.animal.golem;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class IronGolem extends Entity {
}
