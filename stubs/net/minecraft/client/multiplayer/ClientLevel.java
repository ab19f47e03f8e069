// Stand-in for Minecraft's ClientLevel.
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.biome.Biome;
import net.minecraft.world.level.biome.Biomes;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;

/** The client's world: blocks set by the host (air elsewhere), its entities, one biome, clock and weather. */
public class ClientLevel extends Level {
    public final Map<BlockPos, Block> blocks = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    public Holder<Biome> biome = new Holder<>(Biomes.PLAINS);
    public long clockTime;
    public boolean raining;
    public boolean thundering;

    public ClientLevel(ResourceKey<Level> dimension) {
        super(dimension);
    }

    public void addEntity(Entity entity) {
        entities.add(entity);
    }

    public Holder<Biome> getBiome(BlockPos pos) {
        // Gives one biome for every position, whatever pos is; Minecraft's level looks it up by
        // position.
        return biome;
    }

    public long getOverworldClockTime() {
        return clockTime;
    }

    public BlockState getBlockState(BlockPos pos) {
        return new BlockState(blocks.getOrDefault(pos, Blocks.AIR));
    }

    /** The entities of that class, subclasses included, whose boxes touch the given box. */
    public <T extends Entity> List<T> getEntitiesOfClass(Class<T> type, AABB box) {
        return entities.stream().filter(type::isInstance)
                .filter(entity -> entity.getBoundingBox().intersects(box)).map(type::cast).toList();
    }

    public boolean isRaining() {
        // A plain flag; Minecraft's isRaining is true only when the rain level exceeds 0.2.
        return raining;
    }

    public boolean isThundering() {
        return thundering;
    }
}
