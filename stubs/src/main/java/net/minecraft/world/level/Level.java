// Stand-in for Minecraft's Level, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;

/**
 * A flat world (bedrock at y -64, two layers of dirt, grass at -61) with what has been placed in
 * it, its entities and its clock. Each change is printed as it happens.
 */
public abstract class Level {
    public static final ResourceKey<Level> OVERWORLD = new ResourceKey<>(ResourceLocation.withDefaultNamespace("overworld"));

    public final Random random;
    private final Map<BlockPos, BlockState> placed = new HashMap<>();
    private final List<Entity> entities = new ArrayList<>();
    private final DamageSources damageSources = new DamageSources();
    private long dayTime;

    protected Level(long seed) {
        this.random = new Random(seed);
    }

    public boolean isClientSide() {
        return false;
    }

    public ResourceKey<Level> dimension() {
        return OVERWORLD;
    }

    public DamageSources damageSources() {
        return damageSources;
    }

    public long getDayTime() {
        return dayTime;
    }

    public void setDayTime(long dayTime) {
        this.dayTime = dayTime;
    }

    /** Beds work from 12542 to 23459 of each day; the rest is day. */
    public boolean isDay() {
        long time = dayTime % 24000L;
        return time < 12542L || time >= 23460L;
    }

    public BlockState getBlockState(BlockPos pos) {
        BlockState state = placed.get(pos);
        if (state != null) {
            return state;
        }
        int y = pos.getY();
        return (y == -64 ? Blocks.BEDROCK : y == -63 || y == -62 ? Blocks.DIRT : y == -61 ? Blocks.GRASS_BLOCK : Blocks.AIR).defaultBlockState();
    }

    /** False when the block already has that state. */
    public boolean setBlock(BlockPos pos, BlockState state, int flags) {
        BlockState old = getBlockState(pos);
        if (old.equals(state)) {
            return false;
        }
        placed.put(pos, state);
        System.out.println(state.isAir() ? "Block at " + pos + " removed (was " + old + ")" : "Block at " + pos + " set to " + state);
        return true;
    }

    /** The stand-in drops no items, whatever dropBlock says. */
    public boolean destroyBlock(BlockPos pos, boolean dropBlock) {
        return !getBlockState(pos).isAir() && setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    /** Walks the ray in steps of 1/20 block and stops in the first solid block it enters. */
    public BlockHitResult clip(ClipContext context) {
        Vec3 from = context.getFrom();
        Vec3 to = context.getTo();
        int steps = (int) Math.ceil(from.distanceTo(to) * 20.0);
        for (int i = 1; i <= steps; i++) {
            double t = (double) i / steps;
            BlockPos pos = BlockPos.containing(from.x + (to.x - from.x) * t, from.y + (to.y - from.y) * t, from.z + (to.z - from.z) * t);
            if (getBlockState(pos).getBlock().isSolid()) {
                return new BlockHitResult(HitResult.Type.BLOCK, pos);
            }
        }
        return new BlockHitResult(HitResult.Type.MISS, BlockPos.containing(to.x, to.y, to.z));
    }

    public List<Entity> getEntities() {
        return List.copyOf(entities);
    }

    public List<Player> players() {
        return entities.stream().filter(Player.class::isInstance).map(Player.class::cast).toList();
    }

    /** The nearest living player who isn't spectating, within the distance, or null. */
    public Player getNearestPlayer(Entity entity, double distance) {
        Player nearest = null;
        for (Player player : players()) {
            double distanceSqr = player.distanceToSqr(entity);
            if (player.isAlive() && !player.isSpectator() && distanceSqr < distance * distance
                    && (nearest == null || distanceSqr < nearest.distanceToSqr(entity))) {
                nearest = player;
            }
        }
        return nearest;
    }

    /** Refused for an entity that is removed or already in the world. */
    public boolean addFreshEntity(Entity entity) {
        if (entity.isRemoved() || entities.contains(entity)) {
            return false;
        }
        entities.add(entity);
        System.out.println("Entity added: " + entity.describe());
        return true;
    }

    public void removeEntity(Entity entity) {
        if (entities.remove(entity)) {
            System.out.println("Entity removed: " + entity.describe());
        }
    }

    /** Heard by everyone in range; the stand-in prints it once. */
    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        System.out.println(String.format(Locale.ROOT, "Sound %s (%s) at (%.2f, %.2f, %.2f), volume %.1f, pitch %.2f",
                sound.location(), source.name().toLowerCase(Locale.ROOT), x, y, z, volume, pitch));
    }

    public void playSound(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        playSound(except, pos.getX() + 0.5, pos.getY() + 0.5, pos.getZ() + 0.5, sound, source, volume, pitch);
    }
}
