/*
 * Captures the player's dimension, height, held item, biome, time of day and looked-at block once,
 * at construction, so several tip rules can test the same moment. The query methods compare
 * against these captured values, except standingOn, ridingA, near and armorAboutToBreak, which
 * read the live player and level when called. MiniTipsClient builds a new instance for each manual
 * request and each automatic check.
 */
package com.jalsaria.minitips.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.tags.ItemTags;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;

/**
 * Snapshot of the player's state, taken once per check, with helper queries
 * used to decide which tip fits.
 */
public final class TipContext {

    public final LocalPlayer player;
    public final ClientLevel level;
    public final ResourceKey<Level> dimension;
    public final double y;
    public final ItemStack held;
    public final Holder<Biome> biome;
    public final long dayTime;

    /** Null when the crosshair isn't on a block. */
    private final Block lookedAtBlock;

    /**
     * Requires a non-null player and level; MiniTipsClient only constructs this after checking
     * both.
     */
    public TipContext(Minecraft client) {
        this.player = client.player;
        this.level = client.level;
        this.dimension = level.dimension();
        this.y = player.getY();
        this.held = player.getMainHandItem();
        this.biome = level.getBiome(player.blockPosition());
        // Reduced to a position within the 24000-tick day, so for example 36000 becomes 12000 and
        // isNight works on any day.
        this.dayTime = level.getOverworldClockTime() % 24000L;
        // Any BlockHitResult yields the block at its position; other hit results, or none, leave
        // this null.
        this.lookedAtBlock = client.hitResult instanceof BlockHitResult hit
                ? level.getBlockState(hit.getBlockPos()).getBlock() : null;
    }

    public boolean inOverworld() {
        return dimension == Level.OVERWORLD;
    }

    public boolean inNether() {
        return dimension == Level.NETHER;
    }

    public boolean inEnd() {
        return dimension == Level.END;
    }

    /** Checks the held item against the pickaxes item tag. */
    public boolean holdingPickaxe() {
        // Matches any item in the pickaxes tag rather than a fixed list of pickaxe items.
        return held.is(holder -> holder.is(ItemTags.PICKAXES));
    }

    public boolean holding(Item item) {
        return held.getItem() == item;
    }

    public boolean holdingFishingRod() {
        return holding(Items.FISHING_ROD);
    }

    public boolean lookingAt(Block block) {
        return lookedAtBlock == block;
    }

    /** What the player stands on (the below block). */
    public boolean standingOn(Block block) {
        return level.getBlockState(player.blockPosition().below()).getBlock() == block;
    }

    /**
     * With no arguments this returns false.
     */
    public boolean lookingAtAny(Block... blocks) {
        for (Block block : blocks) {
            if (lookedAtBlock == block) {
                return true;
            }
        }
        return false;
    }

    /** Night in Minecraft ticks: ~12500 (dusk) to ~23000 (pre-dawn). */
    public boolean isNight() {
        // Inclusive range on the reduced day time: 12500 and 23000 both count as night, and 23001
        // does not.
        return dayTime >= 12500 && dayTime <= 23000;
    }

    public boolean ridingA(Class<? extends Entity> type) {
        Entity vehicle = player.getVehicle();
        return vehicle != null && type.isInstance(vehicle);
    }

    public <T extends Entity> boolean near(Class<T> type, double radius) {
        // The search area is the player's bounding box grown by radius on each side, so it is a
        // box, not a sphere.
        return !level.getEntitiesOfClass(type, player.getBoundingBox().inflate(radius)).isEmpty();
    }

    private static final EquipmentSlot[] ARMOR_SLOTS = {
            EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET};

    /** Any worn damageable piece has lost 85% or more of its durability. */
    public boolean armorAboutToBreak() {
        for (EquipmentSlot slot : ARMOR_SLOTS) {
            ItemStack piece = player.getItemBySlot(slot);
            // The max-damage check skips items without durability; for a piece with 100 max
            // damage, 85 damage or more counts as about to break.
            if (!piece.isEmpty() && piece.isDamageableItem()
                    && piece.getMaxDamage() > 0
                    && piece.getDamageValue() >= piece.getMaxDamage() * 0.85) {
                return true;
            }
        }
        return false;
    }
}
