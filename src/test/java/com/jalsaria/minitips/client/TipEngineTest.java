/*
 * Calls TipEngine's three pickers directly with chosen timestamps in milliseconds, so each gate
 * can be hit one millisecond before and at its limit. The gates are the interval between automatic
 * tips, the per-tip cooldown, the two-check streak, the three-second gap for urgent tips and the
 * manual fifteen-second window. Each test starts from Game.reset(), which clears the engine's
 * static history and streaks.
 */
package com.jalsaria.minitips.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.entity.monster.EnderMan;
import net.minecraft.world.entity.npc.villager.Villager;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The pickers' gates, in times of their own: every test starts from a reset engine. */
class TipEngineTest {
    /**
     * T is far from zero because reset() stores 0 as the last shown time. Any gate measured from 0
     * is already long past at T.
     */
    private static final long T = 1_000_000_000L;
    private static final long INTERVAL = 10_000;

    private LocalPlayer player;

    @BeforeEach
    void setUp() {
        player = Game.reset();
    }

    @Test
    void intervalGateHoldsNormalTips() {
        Game.world(Level.END);
        // The first matching check only starts the streak and returns nothing.
        TipEngine.pickAutomatic(Game.context(), T, INTERVAL);
        assertEquals("end_tip", TipEngine.pickAutomatic(Game.context(), T + 1, INTERVAL));
        Game.spawn(new EnderMan(), 4);
        // The enderman is near, but only 1 ms has passed since end_tip, so the interval gate holds
        // it.
        assertNull(TipEngine.pickAutomatic(Game.context(), T + 2, INTERVAL));
        // T + INTERVAL is only INTERVAL − 1 after the last tip at T + 1, so it is still held.
        assertNull(TipEngine.pickAutomatic(Game.context(), T + INTERVAL, INTERVAL));
        // Exactly INTERVAL elapsed is enough, which makes the gate elapsed ≥ interval.
        assertEquals("enderman_near", TipEngine.pickAutomatic(Game.context(), T + 1 + INTERVAL, INTERVAL));
    }

    @Test
    void perTipCooldown() {
        Game.world(Level.END);
        TipEngine.pickAutomatic(Game.context(), T, INTERVAL);
        assertEquals("end_tip", TipEngine.pickAutomatic(Game.context(), T + 1, INTERVAL));
        // T + 1_800_000 is 1_799_999 ms after end_tip was shown at T + 1, so the tip is on
        // cooldown. One millisecond later, exactly 1_800_000 have passed and it shows again.
        assertNull(TipEngine.pickAutomatic(Game.context(), T + 1_800_000, INTERVAL));
        assertEquals("end_tip", TipEngine.pickAutomatic(Game.context(), T + 1_800_001, INTERVAL));
    }

    @Test
    void streakNeedsTwoChecksInARowAndResets() {
        // The first context is taken while the player is still in the overworld, where end_tip
        // does not apply.
        TipContext elsewhere = Game.context();
        Game.world(Level.END);
        TipContext inEnd = Game.context();
        assertNull(TipEngine.pickAutomatic(inEnd, T, INTERVAL));
        // A check in which end_tip does not apply breaks the streak, so the check at T + 2 counts
        // as the first again.
        assertNull(TipEngine.pickAutomatic(elsewhere, T + 1, INTERVAL));
        assertNull(TipEngine.pickAutomatic(inEnd, T + 2, INTERVAL));
        assertEquals("end_tip", TipEngine.pickAutomatic(inEnd, T + 3, INTERVAL));
    }

    @Test
    void urgentTipsSkipTheStreakAndWaitThreeSeconds() {
        player.setHealth(4);
        // An urgent tip shows on its first check, with no streak needed.
        assertEquals("low_health", TipEngine.pickAutomatic(Game.context(), T, INTERVAL));
        player.inLava = true;
        // 2_999 ms after an urgent tip, the next urgent one is held. At 3_000 it shows.
        assertNull(TipEngine.pickAutomatic(Game.context(), T + 2_999, INTERVAL));
        assertEquals("in_lava", TipEngine.pickAutomatic(Game.context(), T + 3_000, INTERVAL));
        player.remainingFireTicks = 100;
        player.inLava = false;
        // pickEmergency is measured from in_lava at T + 3_000: 5_999 is 2_999 ms later and is
        // held, while 6_000 passes.
        assertNull(TipEngine.pickEmergency(Game.context(), T + 5_999));
        assertEquals("on_fire", TipEngine.pickEmergency(Game.context(), T + 6_000));
    }

    @Test
    void disabledCategoriesNeverShowButManualFallsBackToGeneral() {
        player.setHealth(4);
        // Disabling SURVIVAL stops low_health in both automatic pickers. The manual picker still
        // returns a general tip, even though GENERAL is disabled too.
        MiniTipsClient.config.disabledCategories.addAll(Set.of("SURVIVAL", "GENERAL"));
        assertNull(TipEngine.pickAutomatic(Game.context(), T, INTERVAL));
        assertNull(TipEngine.pickEmergency(Game.context(), T));
        assertTrue(Game.GENERAL.contains(TipEngine.pickManual(Game.context(), T)));
    }

    @Test
    void manualUsesAFifteenSecondWindowInsteadOfCooldowns() {
        Game.spawn(new Creeper(), 4);
        assertEquals("creeper_near", TipEngine.pickManual(Game.context(), T));
        // Within 14_999 ms the manual picker gives some other tip. At 15_000 the creeper tip can
        // come back.
        assertNotEquals("creeper_near", TipEngine.pickManual(Game.context(), T + 14_999));
        assertEquals("creeper_near", TipEngine.pickManual(Game.context(), T + 15_000));
    }

    @Test
    void generalFallbackRotatesLeastRecentlyShown() {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            // Nothing applies near the player, so every manual pick comes from the general pool.
            shown.add(TipEngine.pickManual(Game.context(), T + i));
        }
        assertEquals(new HashSet<>(Game.GENERAL), new HashSet<>(shown.subList(0, 5)));
        // After the five general tips have each shown once, the sixth pick repeats the one shown
        // longest ago.
        assertEquals(shown.get(0), shown.get(5));
    }

    @Test
    void sameCategoryPenaltyNeverHoldsBackAnUrgentTip() {
        // Penalised, the creeper would lose to tool_breaking most times, so ten rounds catch it.
        for (int round = 0; round < 10; round++) {
            // A fresh fixture each round undoes the last round's picks, so every round repeats the
            // same situation.
            LocalPlayer player = Game.reset();
            Game.spawn(new Villager(), 2);
            assertEquals("villager_near", TipEngine.pickManual(Game.context(), T));
            Game.spawn(new Creeper(), 4);
            ItemStack bow = new ItemStack(Items.BOW);
            bow.setDamageValue(380);
            player.setItemSlot(EquipmentSlot.MAINHAND, bow);
            // A villager tip has just been shown, and a nearly broken bow also applies, yet the
            // urgent creeper tip still wins.
            assertEquals("creeper_near", TipEngine.pickManual(Game.context(), T + 1));
        }
    }
}
