// Stand-in for Minecraft's WanderingTrader.
package net.minecraft.world.entity.npc.wanderingtrader;

import net.minecraft.world.entity.Entity;

/** A plain entity of this kind. */
public class WanderingTrader extends Entity {
}
