// Stand-in for Minecraft's EnderDragon.
package net.minecraft.world.entity.boss.enderdragon;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class EnderDragon extends Entity {
}
