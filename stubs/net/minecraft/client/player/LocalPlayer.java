// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.network.chat.Component;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.item.ItemStack;

/** The player on this client; messages to it are kept for the host to print. */
public class LocalPlayer extends Entity {
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public final Set<MobEffect> effects = new HashSet<>();
    private final FoodData foodData = new FoodData();
    private final Inventory inventory = new Inventory();
    private float health = 20.0F;
    public int experienceLevel;
    public boolean fallFlying;
    public final List<Component> overlayMessages = new ArrayList<>();
    public final List<Component> systemMessages = new ArrayList<>();

    public float getHealth() {
        return health;
    }

    /**
     * Stores the value as given, with no upper or lower bound; the game's setHealth clamps it
     * between 0 and the maximum health.
     */
    public void setHealth(float health) {
        this.health = health;
    }

    public boolean hasEffect(MobEffect effect) {
        return effects.contains(effect);
    }

    public FoodData getFoodData() {
        return foodData;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        equipment.put(slot, stack);
    }

    public ItemStack getMainHandItem() {
        return getItemBySlot(EquipmentSlot.MAINHAND);
    }

    public ItemStack getOffhandItem() {
        return getItemBySlot(EquipmentSlot.OFFHAND);
    }

    public boolean isFallFlying() {
        return fallFlying;
    }

    public void sendOverlayMessage(Component message) {
        overlayMessages.add(message);
    }

    /**
     * Only records the message for the host to read, while the game's LocalPlayer shows it in the
     * chat window.
     */
    public void sendSystemMessage(Component message) {
        systemMessages.add(message);
    }
}
