// Stand-in for Minecraft's FoodData.
package net.minecraft.world.food;

/** The player's hunger bar, 0 to 20. */
public class FoodData {
    private int foodLevel = 20;

    public int getFoodLevel() {
        return foodLevel;
    }

    public void setFoodLevel(int foodLevel) {
        this.foodLevel = foodLevel;
    }
}
