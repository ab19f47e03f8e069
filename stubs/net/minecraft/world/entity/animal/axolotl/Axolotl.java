// Stand-in for Minecraft's Axolotl.
package net.minecraft.world.entity.animal.axolotl;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class Axolotl extends Entity {
}
