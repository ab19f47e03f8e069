/*
 * Exercises the TipContext queries that tip conditions use: dimension, night, nearby entities,
 * equipment state and the mount. Each test sets up the fixture's world and player, then builds a
 * context from the client.
 */
package com.jalsaria.minitips.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.animal.camel.Camel;
import net.minecraft.world.entity.animal.equine.AbstractHorse;
import net.minecraft.world.entity.monster.Creeper;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/** The situation queries that the tips' conditions are made of. */
class TipContextTest {
    private LocalPlayer player;

    @BeforeEach
    void setUp() {
        player = Game.reset();
    }

    @Test
    void dimension() {
        Game.world(Level.NETHER);
        TipContext ctx = Game.context();
        // Exactly one dimension flag is true for each dimension.
        assertEquals(List.of(false, true, false), List.of(ctx.inOverworld(), ctx.inNether(), ctx.inEnd()));
        Game.world(Level.END);
        ctx = Game.context();
        assertEquals(List.of(false, false, true), List.of(ctx.inOverworld(), ctx.inNether(), ctx.inEnd()));
    }

    @Test
    void nightBoundsOnTheDayClock() {
        // The trace shows night as clock values from 12500 to 23000 inclusive. 12499 and 23001 are
        // day. 36500, one day past 12500, is night again, so the clock wraps every 24000.
        long[] times = {12_499, 12_500, 23_000, 23_001, 24_000 + 12_500};
        boolean[] night = {false, true, true, false, true};
        for (int i = 0; i < times.length; i++) {
            Game.MC.level.clockTime = times[i];
            assertEquals(night[i], Game.context().isNight(), "clock " + times[i]);
        }
    }

    @Test
    void nearSearchesABoxNotASphere() {
        Creeper creeper = new Creeper();
        Game.spawn(creeper, 9.0);
        // At (9, 64, 9) the creeper is 8.5 blocks off on both x and z, about 12 in a straight
        // line, yet it counts as near within 8.
        creeper.setPos(9.0, 64, 9.0);
        assertTrue(Game.context().near(Creeper.class, 8));
        // At 8.7 blocks along x alone it is not near. Bounds are checked per axis, so a diagonal
        // can reach farther than a straight line.
        creeper.setPos(9.2, 64, 0.5);
        assertFalse(Game.context().near(Creeper.class, 8));
    }

    @Test
    void armourAt85PercentAndPickaxeByTag() {
        ItemStack helmet = new ItemStack(new Item(100));
        // Damage 84 stays below the armour threshold. Damage 85 reaches it.
        helmet.setDamageValue(84);
        player.setItemSlot(EquipmentSlot.HEAD, helmet);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item(100)));
        assertFalse(Game.context().armorAboutToBreak());
        // An item without the PICKAXES tag does not count as a pickaxe.
        assertFalse(Game.context().holdingPickaxe());
        helmet.setDamageValue(85);
        player.setItemSlot(EquipmentSlot.MAINHAND, new ItemStack(new Item(100, ItemTags.PICKAXES)));
        assertTrue(Game.context().armorAboutToBreak());
        assertTrue(Game.context().holdingPickaxe());
    }

    @Test
    void ridingMatchesSubclasses() {
        // An anonymous subclass matches its superclass, so ridingA tests assignability, not the
        // exact class.
        player.startRiding(new AbstractHorse() { });
        assertTrue(Game.context().ridingA(AbstractHorse.class));
        assertFalse(Game.context().ridingA(Camel.class));
    }
}
