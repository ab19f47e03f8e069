// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

/** The player's hunger bar, 0 to 20. */
public class FoodData {
    public int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }
}
