// Stand-in for Minecraft's Entity.
package net.minecraft.world.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.phys.AABB;

/** Anything in the world with a position and a 0.6 x 1.8 box; the host sets its state. */
public class Entity {
    private double x;
    private double y;
    private double z;
    private Entity vehicle;
    public double fallDistance;
    /** Set by the host, which simulates no fire, fluids or snow. */
    public int remainingFireTicks;
    public boolean inLava;
    public boolean underWater;
    public int airSupply = 300;
    public int ticksFrozen;

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double getY() {
        return y;
    }

    public BlockPos blockPosition() {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public AABB getBoundingBox() {
        return new AABB(x - 0.3, y, z - 0.3, x + 0.3, y + 1.8, z + 0.3);
    }

    public Entity getVehicle() {
        return vehicle;
    }

    public void startRiding(Entity vehicle) {
        this.vehicle = vehicle;
    }

    public boolean isOnFire() {
        return remainingFireTicks > 0;
    }

    public boolean isInLava() {
        return inLava;
    }

    public boolean isUnderWater() {
        return underWater;
    }

    public int getAirSupply() {
        return airSupply;
    }

    public int getTicksFrozen() {
        return ticksFrozen;
    }
}
