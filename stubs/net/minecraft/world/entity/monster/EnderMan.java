// Stand-in for Minecraft's EnderMan.
package net.minecraft.world.entity.monster;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class EnderMan extends Entity {
}
