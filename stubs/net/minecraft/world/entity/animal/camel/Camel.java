// Stand-in for Minecraft's Camel.
package net.minecraft.world.entity.animal.camel;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Camel extends Entity {
}
