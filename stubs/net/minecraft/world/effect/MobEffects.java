// Stand-in for Minecraft's MobEffects.
package net.minecraft.world.effect;

/** Status effects that the mod reads. */
public final class MobEffects {
    /**
     * Each constant is a bare object with no name or category, told apart only by identity.
     */
    public static final MobEffect FIRE_RESISTANCE = new MobEffect();
    public static final MobEffect WITHER = new MobEffect();
    public static final MobEffect LEVITATION = new MobEffect();
    public static final MobEffect POISON = new MobEffect();
    public static final MobEffect BAD_OMEN = new MobEffect();
    public static final MobEffect DARKNESS = new MobEffect();
    public static final MobEffect HUNGER = new MobEffect();
}
