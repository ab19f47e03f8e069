/*
 * Chooses which tip id to show from a static registry of tips, each pairing a TipContext predicate
 * with a priority, category and per-tip cooldown. Three pickers share one set of static history
 * fields: automatic rotation gated by a global interval and a per-tip streak, an emergency path
 * limited to urgent tips, and a manual path that falls back to a least-recently-shown general id.
 * Every picker funnels into chooseBest, which scores candidates and records the winner through
 * markShown. The loading-screen picker draws from a fixed list and reads or writes no history.
 */
package com.jalsaria.minitips.client;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.tags.BiomeTags;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.entity.animal.axolotl.Axolotl;
import net.minecraft.world.entity.animal.bee.Bee;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.animal.golem.IronGolem;
import net.minecraft.world.entity.boss.enderdragon.EnderDragon;
import net.minecraft.world.entity.monster.Blaze;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.monster.Ghast;
import net.minecraft.world.entity.monster.Guardian;
import net.minecraft.world.entity.monster.Phantom;
import net.minecraft.world.entity.monster.Shulker;
import net.minecraft.world.entity.monster.Strider;
import net.minecraft.world.entity.monster.Witch;
import net.minecraft.world.entity.monster.cubemob.Slime;
import net.minecraft.world.entity.monster.piglin.Piglin;
import net.minecraft.world.entity.monster.skeleton.WitherSkeleton;
import net.minecraft.world.entity.monster.zombie.Drowned;
import net.minecraft.world.entity.monster.zombie.ZombieVillager;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.entity.npc.wanderingtrader.WanderingTrader;
import net.minecraft.world.entity.vehicle.boat.AbstractBoat;
import net.minecraft.world.entity.vehicle.minecart.AbstractMinecart;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Blocks;

/**
 * Holds only static members, so tip history lives as long as the class and is shared by every
 * caller.
 */
public final class TipEngine {

    /**
     * Priority at or above which a tip is "emergency": it may interrupt the auto-delay/streak and
     * may be picked via the dedicated emergency hook (cooldown-bound, but otherwise ungated).
     */
    public static final int PRIORITY_URGENT = 100;

    /** Novelty (score boost): a tip that hasn't shown in a long time is slightly favored. */
    private static final int STALENESS_BONUS_MAX = 15;
    /** Random score jitter, 0..JITTER inclusive. */
    private static final int JITTER = 5;
    /** Variety: penalize consecutive tips of the same category. Never urgent ones. */
    private static final int SAME_CATEGORY_PENALTY = 12;
    /** Stability: a normal tip must be the best candidate this many checks in a row. */
    private static final int REQUIRED_STREAK = 2;

    /**
     * Used for the per-category enable check in enabled() and for the same-category penalty in
     * score().
     */
    public enum Category {
        SURVIVAL,    // on fire / drowning / falling / low health
        EFFECT,      // active status effect
        MOB,         // nearby hostile/notable mobs
        MINING,      // height-gated ores
        LOOKING,     // block under crosshair
        TRANSPORT,   // mounts, vehicles, gliding
        ENVIRONMENT, // ambient / context
        ITEM,        // held items, armor, inventory
        GENERAL      // neutral, also the manual-request fallback
    }

    /**
     * cooldownMs is the minimum time before the same tip may repeat.
     */
    public record Tip(String id, Category category, int priority, long cooldownMs,
                      Predicate<TipContext> condition) {}

    /**
     * Filled in registration order by the static block below; that order decides ties in
     * chooseBest and which entry isUrgent finds first for an id.
     */
    private static final List<Tip> TIPS = new ArrayList<>();
    /**
     * None of these ids is registered in TIPS, so they are never scored; they are only reachable
     * through the pickManual fallback and the loading pool.
     */
    private static final List<String> GENERAL_POOL = List.of(
            "general_water", "general_f3", "general_torch", "general_shield", "general_food");

    /**
     * A missing entry reads as 0, meaning never shown; the cooldown gates compute nowMs minus 0,
     * so a never-shown tip passes only once nowMs itself exceeds its cooldown.
     */
    private static final Map<String, Long> lastShownAt = new HashMap<>();
    /**
     * Count of consecutive pickAutomatic checks on which a tip's condition held; only
     * pickAutomatic touches it, and a failed check resets it to 0.
     */
    private static final Map<String, Integer> streak = new HashMap<>();
    private static final Random RANDOM = new Random();

    /**
     * Starts at 0, so the first automatic pick passes the interval gate as soon as nowMs is at
     * least intervalMs.
     */
    private static long lastAnyShownAt = 0;
    /**
     * Null until the first tip is shown, so no tip is penalized before that.
     */
    private static Category lastCategory = null;

    private static void tip(String id, Category cat, int priority, long cooldownSeconds,
                            Predicate<TipContext> condition) {
        // Seconds are converted with a long multiplier, e.g. 1800 becomes 1,800,000 ms.
        TIPS.add(new Tip(id, cat, priority, cooldownSeconds * 1000L, condition));
    }

    static {
        // === Survival emergencies (120-95) ===
        tip("falling", Category.SURVIVAL, 120, 30, c -> c.player.fallDistance > 6
                && !c.player.isFallFlying() && !c.player.isUnderWater());
        // Skipped under fire resistance, since lava then does no burn damage.
        tip("in_lava", Category.SURVIVAL, 110, 90, c -> c.player.isInLava()
                && !c.player.hasEffect(MobEffects.FIRE_RESISTANCE));
        tip("drowning", Category.SURVIVAL, 110, 60, c -> c.player.isUnderWater()
                && c.player.getAirSupply() < 60);
        // Health of 6.0 or less, i.e. three hearts.
        tip("low_health", Category.SURVIVAL, 105, 120, c -> c.player.getHealth() <= 6.0F);
        // Although in the EFFECT category, priority 105 makes it urgent, so it is exempt from the
        // streak gate and the same-category penalty.
        tip("withered", Category.EFFECT, 105, 300, c -> c.player.hasEffect(MobEffects.WITHER));
        // Excludes being in lava so this tip and in_lava do not both fire for the same danger.
        tip("on_fire", Category.SURVIVAL, 100, 90, c -> c.player.isOnFire()
                && !c.player.isInLava() && !c.player.hasEffect(MobEffects.FIRE_RESISTANCE));
        // At priority exactly 100 this counts as urgent, because the check is priority >=
        // PRIORITY_URGENT.
        tip("creeper_near", Category.MOB, 100, 60, c -> c.near(Creeper.class, 8));
        tip("levitating", Category.EFFECT, 100, 300, c -> c.player.hasEffect(MobEffects.LEVITATION));
        tip("freezing", Category.SURVIVAL, 100, 300, c -> c.player.getTicksFrozen() > 60);
        tip("low_hunger", Category.SURVIVAL, 95, 180, c -> c.player.getFoodData().getFoodLevel() <= 6);
        tip("poisoned", Category.EFFECT, 95, 300, c -> c.player.hasEffect(MobEffects.POISON));

        // === Items (90-35) ===
        tip("tool_breaking", Category.ITEM, 90, 300, c -> c.held.isDamageableItem()
                && c.held.getMaxDamage() > 0
                && c.held.getDamageValue() >= c.held.getMaxDamage() * 0.9);
        // Delegates the armor-durability test to TipContext.
        tip("armor_damaged", Category.ITEM, 90, 300, TipContext::armorAboutToBreak);
        // getFreeSlot() returning -1 is the condition used here for a full inventory.
        tip("inventory_full", Category.ITEM, 40, 900, c -> c.player.getInventory().getFreeSlot() == -1);
        tip("enchant_ready", Category.ITEM, 35, 1200, c -> c.player.experienceLevel >= 30);

        // === Status effects (85-60) ===
        tip("bad_omen", Category.EFFECT, 85, 600, c -> c.player.hasEffect(MobEffects.BAD_OMEN));
        tip("darkness_effect", Category.EFFECT, 85, 300, c -> c.player.hasEffect(MobEffects.DARKNESS));
        tip("food_poisoned", Category.EFFECT, 60, 600, c -> c.player.hasEffect(MobEffects.HUNGER));

        // === Looking at / dangerous places (90-70) ===
        tip("looking_respawn_anchor", Category.LOOKING, 90, 300, c -> !c.inNether()
                && c.lookingAt(Blocks.RESPAWN_ANCHOR));
        // Only in the End, below y 40.
        tip("void_danger", Category.ENVIRONMENT, 90, 600, c -> c.inEnd() && c.y < 40);
        tip("magma_walking", Category.ENVIRONMENT, 85, 300, c -> c.standingOn(Blocks.MAGMA_BLOCK)
                && !c.player.hasEffect(MobEffects.FIRE_RESISTANCE));
        tip("deep_dark", Category.ENVIRONMENT, 80, 600, c -> c.biome.is(Biomes.DEEP_DARK));
        // Uses a wide 120-block radius, unlike the 6 to 24 blocks of the other mob checks.
        tip("dragon_fight", Category.MOB, 70, 900, c -> c.inEnd() && c.near(EnderDragon.class, 120));

        // === Nearby mobs — notable rather than hostile-wide (70-30) ===
        tip("zombie_villager_near", Category.MOB, 70, 600, c -> c.near(ZombieVillager.class, 10));
        tip("piglin_near", Category.MOB, 65, 600, c -> c.inNether() && c.near(Piglin.class, 12));
        tip("phantom_near", Category.MOB, 65, 600, c -> c.near(Phantom.class, 16));
        tip("wither_skeleton_near", Category.MOB, 60, 900, c -> c.near(WitherSkeleton.class, 10));
        tip("blaze_near", Category.MOB, 60, 900, c -> c.near(Blaze.class, 12));
        tip("ghast_near", Category.MOB, 60, 900, c -> c.near(Ghast.class, 24));
        tip("enderman_near", Category.MOB, 55, 900, c -> c.near(EnderMan.class, 12));
        tip("drowned_near", Category.MOB, 55, 900, c -> c.near(Drowned.class, 10));
        tip("bee_near", Category.MOB, 50, 900, c -> c.inOverworld() && c.near(Bee.class, 8));
        tip("witch_near", Category.MOB, 50, 900, c -> c.near(Witch.class, 10));
        tip("wandering_trader_near", Category.MOB, 45, 900, c -> c.near(WanderingTrader.class, 8));
        // Lowest mob priority with the smallest radius, so it wins only when no other mob tip is
        // eligible.
        tip("villager_near", Category.MOB, 30, 1200, c -> c.near(Villager.class, 6));

        // === Looking at (continued) (75-65) ===
        tip("looking_spawner", Category.LOOKING, 75, 300, c -> c.lookingAt(Blocks.SPAWNER));
        tip("looking_enchanting", Category.LOOKING, 75, 600, c -> c.lookingAt(Blocks.ENCHANTING_TABLE));
        tip("looking_beacon", Category.LOOKING, 75, 900, c -> c.lookingAt(Blocks.BEACON));
        tip("looking_budding_amethyst", Category.LOOKING, 70, 900, c -> c.lookingAt(Blocks.BUDDING_AMETHYST));
        // Matches all three anvil damage stages.
        tip("looking_anvil", Category.LOOKING, 65, 900, c -> c.lookingAtAny(
                Blocks.ANVIL, Blocks.CHIPPED_ANVIL, Blocks.DAMAGED_ANVIL));
        tip("looking_brewing", Category.LOOKING, 65, 900, c -> c.lookingAt(Blocks.BREWING_STAND));

        // === Transport (70-45) ===
        tip("elytra_fly", Category.TRANSPORT, 70, 600, c -> c.player.isFallFlying());
        tip("riding_strider", Category.TRANSPORT, 45, 900, c -> c.ridingA(Strider.class));
        tip("riding_camel", Category.TRANSPORT, 45, 900, c -> c.ridingA(Camel.class));
        // Matching on AbstractHorse covers every subclass of it.
        tip("riding_horse", Category.TRANSPORT, 45, 900, c -> c.ridingA(AbstractHorse.class));
        tip("riding_boat", Category.TRANSPORT, 45, 900, c -> c.ridingA(AbstractBoat.class));

        // === Holding items (45-30) ===
        tip("holding_recovery_compass", Category.ITEM, 45, 1200, c -> c.holding(Items.RECOVERY_COMPASS));
        tip("holding_trident", Category.ITEM, 40, 1200, c -> c.holding(Items.TRIDENT));
        tip("holding_ender_pearl", Category.ITEM, 40, 1200, c -> c.holding(Items.ENDER_PEARL));
        tip("holding_compass", Category.ITEM, 30, 1800, c -> c.holding(Items.COMPASS));

        // === Mining / positional discoveries (65-30) ===
        tip("fishing_rain", Category.ITEM, 65, 900, c -> c.inOverworld() && c.level.isRaining()
                && c.holdingFishingRod());
        // Bounds are inclusive, so y 5 and y 25 both qualify.
        tip("debris_y", Category.MINING, 60, 600, c -> c.inNether() && c.y >= 5 && c.y <= 25);
        // Shares redstone_y's y <= -30 test; while both are eligible, redstone scores at most
        // 35+15+5=55 and diamond at least 55, and a tie keeps the earlier-registered diamond, so
        // redstone only shows while diamond is on cooldown.
        tip("diamond_y", Category.MINING, 55, 600, c -> c.inOverworld() && c.y <= -30);
        tip("underwater_mining", Category.MINING, 45, 900, c -> c.player.isUnderWater()
                && c.holdingPickaxe());
        tip("debris_hunt", Category.MINING, 45, 900, c -> c.inNether() && c.y > 30 && c.holdingPickaxe());
        tip("iron_y", Category.MINING, 40, 900, c -> c.inOverworld() && c.y >= 4 && c.y <= 40
                && c.holdingPickaxe());
        // Height range or badlands biome either qualifies, but a pickaxe must always be held.
        tip("gold_y", Category.MINING, 40, 900, c -> c.inOverworld()
                && ((c.y >= -40 && c.y <= 0) || c.biome.is(BiomeTags.IS_BADLANDS))
                && c.holdingPickaxe());
        tip("redstone_y", Category.MINING, 35, 1200, c -> c.inOverworld() && c.y <= -30);
        tip("lapis_y", Category.MINING, 35, 1200, c -> c.inOverworld() && c.y >= -15 && c.y <= 15
                && c.holdingPickaxe());
        tip("copper_y", Category.MINING, 35, 1200, c -> c.inOverworld() && c.y >= 35 && c.y <= 60
                && c.holdingPickaxe());
        tip("emerald_mountains", Category.MINING, 35, 1200, c -> c.inOverworld() && c.y > 90
                && c.biome.is(BiomeTags.IS_MOUNTAIN));
        tip("coal_y", Category.MINING, 30, 1200, c -> c.inOverworld() && c.y >= 80 && c.y <= 130
                && c.holdingPickaxe());

        // === Environment / atmosphere (50-20) ===
        tip("thunder", Category.ENVIRONMENT, 50, 1800, c -> c.inOverworld() && c.level.isThundering());
        // Holds everywhere in the End, so it becomes eligible whenever its 30-minute cooldown has
        // passed there.
        tip("end_tip", Category.ENVIRONMENT, 50, 1800, TipContext::inEnd);
        // Inclusive window on the context's dayTime value.
        tip("night_sleep", Category.ENVIRONMENT, 45, 1200, c -> c.inOverworld()
                && c.dayTime >= 12500 && c.dayTime <= 17000);
        tip("swamp_night", Category.ENVIRONMENT, 40, 1200, c -> c.inOverworld() && c.isNight()
                && (c.biome.is(Biomes.SWAMP) || c.biome.is(Biomes.MANGROVE_SWAMP)));
        tip("deep_ocean", Category.ENVIRONMENT, 35, 1200, c -> c.inOverworld()
                && c.biome.is(BiomeTags.IS_DEEP_OCEAN));
        tip("mushroom_fields", Category.ENVIRONMENT, 30, 1800, c -> c.biome.is(Biomes.MUSHROOM_FIELDS));
        tip("lush_caves", Category.ENVIRONMENT, 25, 1800, c -> c.biome.is(Biomes.LUSH_CAVES));
        tip("jungle", Category.ENVIRONMENT, 25, 1800, c -> c.inOverworld() && c.biome.is(BiomeTags.IS_JUNGLE));
        tip("nether_ambient", Category.ENVIRONMENT, 20, 1800, TipContext::inNether);
        // Registered after lower-priority tips; registration order only matters when scores tie.
        tip("desert_night", Category.ENVIRONMENT, 40, 1200, c -> c.inOverworld() && c.isNight()
                && c.biome.is(Biomes.DESERT));

        // === More nearby-mob entries (65-40) ===
        tip("guardian_near", Category.MOB, 65, 600, c -> c.near(Guardian.class, 16));
        tip("shulker_near", Category.MOB, 65, 600, c -> c.near(Shulker.class, 12));
        tip("slime_near", Category.MOB, 50, 900, c -> c.near(Slime.class, 12));
        tip("iron_golem_near", Category.MOB, 40, 1200, c -> c.near(IronGolem.class, 8));
        tip("axolotl_near", Category.MOB, 40, 1200, c -> c.near(Axolotl.class, 8));

        // === More held items (70-25) ===
        tip("holding_totem", Category.ITEM, 70, 600, c -> c.holding(Items.TOTEM_OF_UNDYING)
                && c.player.getOffhandItem().getItem() != Items.TOTEM_OF_UNDYING);
        // From here on, holding checks need no extra condition beyond the held item.
        tip("holding_bow", Category.ITEM, 35, 1800, c -> c.holding(Items.BOW));
        tip("holding_crossbow", Category.ITEM, 35, 1800, c -> c.holding(Items.CROSSBOW));
        tip("holding_bone_meal", Category.ITEM, 30, 1800, c -> c.holding(Items.BONE_MEAL));
        tip("holding_torch", Category.ITEM, 25, 1800, c -> c.holding(Items.TORCH));

        // === More transport (45) ===
        tip("riding_minecart", Category.TRANSPORT, 45, 900, c -> c.ridingA(AbstractMinecart.class));

        // === More mining (30) ===
        tip("quartz_xp", Category.MINING, 30, 1200, c -> c.inNether() && c.y >= 10 && c.y <= 100
                && c.holdingPickaxe());
    }

    /** Loading-screen pool: drawn at random, without context. */
    private static final List<String> LOADING_POOL = List.of(
            "diamond_y", "iron_y", "gold_y", "redstone_y", "lapis_y", "coal_y", "copper_y",
            "emerald_mountains", "debris_hunt", "underwater_mining", "quartz_xp",
            "piglin_near", "blaze_near", "ghast_near", "drowned_near", "phantom_near",
            "witch_near", "zombie_villager_near", "wither_skeleton_near", "enderman_near",
            "bee_near", "wandering_trader_near", "villager_near", "iron_golem_near",
            "axolotl_near", "slime_near", "guardian_near", "shulker_near", "dragon_fight",
            "end_tip", "nether_ambient", "swamp_night", "deep_ocean", "jungle", "lush_caves",
            "mushroom_fields", "desert_night", "void_danger",
            "elytra_fly", "riding_horse", "riding_boat", "riding_strider", "riding_camel",
            "riding_minecart",
            "holding_trident", "holding_ender_pearl", "holding_compass",
            "holding_recovery_compass", "holding_bow", "holding_crossbow",
            "holding_bone_meal", "holding_torch", "holding_totem",
            "fishing_rain", "night_sleep",
            "looking_enchanting", "looking_beacon", "looking_anvil", "looking_brewing",
            "looking_respawn_anchor", "looking_budding_amethyst",
            "general_water", "general_f3", "general_torch", "general_shield", "general_food");

    /**
     * Uniform draw with the caller's Random; ignores category settings, cooldowns and history, and
     * can return general ids.
     */
    public static String pickLoading(Random rng) {
        return LOADING_POOL.get(rng.nextInt(LOADING_POOL.size()));
    }

    /** Emergency tips (priority >= PRIORITY_URGENT) use a 3-second floor instead of the auto interval. */
    public static boolean isUrgent(String id) {
        // Linear scan over the registry; an unknown id, including any general id, falls through
        // and returns false.
        for (Tip t : TIPS) {
            if (t.id().equals(id)) {
                return t.priority() >= PRIORITY_URGENT;
            }
        }
        return false;
    }

    /** Normal auto-rotation: gated by the global interval and a stability streak. */
    public static String pickAutomatic(TipContext ctx, long nowMs, long intervalMs) {
        // Computed once, so every tip in this check is measured against the same last-shown time.
        long sinceLast = nowMs - lastAnyShownAt;
        List<Tip> eligible = new ArrayList<>();
        for (Tip t : TIPS) {
            boolean met = t.condition().test(ctx);
            // The streak is updated for every tip before the enable and interval gates, so a
            // condition held through the waiting interval already meets REQUIRED_STREAK when the
            // interval ends: met on two checks gives 2 and passes.
            int s = met ? streak.merge(t.id(), 1, Integer::sum) : streakReset(t.id());
            if (!met || !enabled(t)) {
                continue;
            }
            boolean urgent = t.priority() >= PRIORITY_URGENT;
            // Urgent tips need only 3 seconds since the last tip; with a 60 s interval and a tip
            // shown 5 s ago, an urgent tip is eligible and a normal one is not.
            if (sinceLast < (urgent ? 3_000 : intervalMs)) {
                continue;
            }
            // Only normal tips need the streak; an urgent tip qualifies on its first met check.
            if (!urgent && s < REQUIRED_STREAK) {
                continue;
            }
            // Per-tip cooldown, independent of the global interval.
            if (nowMs - lastShownAt.getOrDefault(t.id(), 0L) < t.cooldownMs()) {
                continue;
            }
            eligible.add(t);
        }
        // Returns null when nothing qualifies; otherwise chooseBest has already recorded the pick.
        return chooseBest(eligible, nowMs);
    }

    /** Emergency hook: urgent tips only, no interval/streak gate. 3s floor since the last tip. */
    public static String pickEmergency(TipContext ctx, long nowMs) {
        // Only the 3-second floor applies; the caller's interval and the streak map are not
        // consulted or changed here.
        if (nowMs - lastAnyShownAt < 3_000) {
            return null;
        }
        List<Tip> eligible = new ArrayList<>();
        for (Tip t : TIPS) {
            // Cheap priority and enable checks run before the predicate, so conditions of
            // non-urgent tips are never evaluated on this path.
            if (t.priority() < PRIORITY_URGENT || !enabled(t)) {
                continue;
            }
            if (nowMs - lastShownAt.getOrDefault(t.id(), 0L) < t.cooldownMs()) {
                continue;
            }
            if (t.condition().test(ctx)) {
                eligible.add(t);
            }
        }
        return chooseBest(eligible, nowMs);
    }

    /**
     * Manual request: pick the highest-scoring tip whose condition holds and that wasn't shown in
     * the last 15 seconds. If nothing matches, fall back to a rotating general tip
     * (least-recently-shown, skipping its cooldown).
     */
    public static String pickManual(TipContext ctx, long nowMs) {
        List<Tip> eligible = new ArrayList<>();
        for (Tip t : TIPS) {
            // A flat 15-second repeat floor replaces the per-tip cooldown, and there is no global
            // interval or streak gate.
            if (!enabled(t) || nowMs - lastShownAt.getOrDefault(t.id(), 0L) < 15_000) {
                continue;
            }
            if (t.condition().test(ctx)) {
                eligible.add(t);
            }
        }
        // A non-null result has already been marked shown by chooseBest.
        String best = chooseBest(eligible, nowMs);
        if (best != null) {
            return best;
        }
        // no contextual match: general fallback, LRU, ignoring its cooldown
        String general = GENERAL_POOL.stream()
                .min(Comparator.comparingLong(id -> lastShownAt.getOrDefault(id, 0L)))
                .orElse(GENERAL_POOL.get(0));
        // Recorded with category GENERAL; since no registered tip has that category, the next pick
        // penalizes nothing. Ties in the least-recent search keep list order, so fresh state
        // yields general_water, then general_f3, and so on.
        markShown(general, Category.GENERAL, nowMs);
        return general;
    }

    /**
     * Returns 0 so it can sit in the same ternary as the merge that increments the streak.
     */
    private static int streakReset(String id) {
        streak.put(id, 0);
        return 0;
    }

    private static boolean enabled(Tip t) {
        // Read on every check, so a category toggle affects the next pick.
        return MiniTipsClient.config.categoryEnabled(t.category());
    }

    /**
     * Score is priority plus staleness plus jitter minus penalty; e.g. priority 60, last shown 7
     * minutes ago, same category as the last tip: 60+7+(0..5)-12 gives 55 to 60.
     */
    private static int score(Tip t, long nowMs) {
        long last = lastShownAt.getOrDefault(t.id(), 0L);
        // A never-shown tip gets the full bonus of 15; otherwise one point per whole minute since
        // it was shown, capped at 15.
        int staleness = last == 0 ? STALENESS_BONUS_MAX
                : (int) Math.min(STALENESS_BONUS_MAX, (nowMs - last) / 60_000);
        // Urgent tips never take the same-category penalty, so a second emergency of the same kind
        // is not held back.
        int penalty = (t.category() == lastCategory && t.priority() < PRIORITY_URGENT)
                ? SAME_CATEGORY_PENALTY : 0;
        // nextInt(JITTER + 1) yields 0 to 5 inclusive, from the shared Random.
        return t.priority() + staleness + RANDOM.nextInt(JITTER + 1) - penalty;
    }

    private static String chooseBest(List<Tip> eligible, long nowMs) {
        Tip best = null;
        // Starting at the minimum int lets the first candidate always become best, whatever its
        // score.
        int bestScore = Integer.MIN_VALUE;
        for (Tip t : eligible) {
            int s = score(t, nowMs);
            // Strict comparison keeps the earlier-registered tip when scores tie.
            if (s > bestScore) {
                bestScore = s;
                best = t;
            }
        }
        if (best == null) {
            return null;
        }
        // Marking here means every non-null pick from any picker updates history, so callers need
        // not record it themselves.
        markShown(best.id(), best.category(), nowMs);
        return best.id();
    }

    private static void markShown(String id, Category cat, long nowMs) {
        // Sets the per-tip time used by cooldowns and staleness, the global time used by the
        // interval and 3-second gates, and the category used by the penalty.
        lastShownAt.put(id, nowMs);
        lastAnyShownAt = nowMs;
        lastCategory = cat;
    }
}
