// Stand-in for Minecraft's MobEffect.
package net.minecraft.world.effect;

/** A status effect; each constant in MobEffects is one. */
public class MobEffect {
}
