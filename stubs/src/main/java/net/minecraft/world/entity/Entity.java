// Stand-in for Minecraft's Entity, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.entity;

import java.util.Locale;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

/**
 * A thing in the world with a position and a facing. The stand-in has no physics: an entity stays
 * where it is put.
 */
public abstract class Entity {
    private static int nextId = 1;

    private final int id = nextId++;
    private final EntityType<?> type;
    private final Level level;
    protected final SynchedEntityData entityData;
    public boolean noPhysics;
    private UUID uuid = UUID.randomUUID();
    private double x;
    private double y;
    private double z;
    private float yRot;
    private float xRot;
    private boolean removed;
    private boolean invulnerable;
    private Component customName;
    private boolean customNameVisible;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        this.entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    /**
     * An empty body here; Minecraft's Entity.tick runs the base tick, which handles things such as
     * fire, air and portals.
     */
    public void tick() {
    }

    public int getId() {
        return id;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public MinecraftServer getServer() {
        return level instanceof ServerLevel serverLevel ? serverLevel.getServer() : null;
    }

    public UUID getUUID() {
        return uuid;
    }

    protected void setUUID(UUID uuid) {
        this.uuid = uuid;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public float getEyeHeight() {
        return type.getHeight() * 0.85F;
    }

    public double getEyeY() {
        return y + getEyeHeight();
    }

    public Vec3 getEyePosition() {
        return new Vec3(x, getEyeY(), z);
    }

    public BlockPos blockPosition() {
        return BlockPos.containing(x, y, z);
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public void moveTo(double x, double y, double z, float yRot, float xRot) {
        setPos(x, y, z);
        setYRot(yRot);
        setXRot(xRot);
    }

    public float getYRot() {
        return yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    /** Yaw 0 looks toward +Z and 90 toward -X; a negative pitch looks up. */
    public Vec3 getViewVector(float partialTick) {
        // The stub ignores partialTick; Minecraft's Entity blends the previous and current
        // rotation by it, so between ticks the two can differ.
        double pitch = Math.toRadians(xRot);
        double yaw = Math.toRadians(-yRot);
        return new Vec3(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
    }

    public Vec3 getLookAngle() {
        return getViewVector(1.0F);
    }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x;
        double dy = y - other.y;
        double dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** The stand-in has no motion, gravity, fire or entity sounds, so these keep nothing. */
    public void setDeltaMovement(double x, double y, double z) {
    }

    public void setOnGround(boolean onGround) {
    }

    public void setNoGravity(boolean noGravity) {
    }

    public void clearFire() {
    }

    public void setRemainingFireTicks(int ticks) {
    }

    public void setSilent(boolean silent) {
    }

    public boolean isInvulnerable() {
        return invulnerable;
    }

    public void setInvulnerable(boolean invulnerable) {
        this.invulnerable = invulnerable;
    }

    public void setCustomName(Component customName) {
        this.customName = customName;
    }

    public Component getCustomName() {
        return customName;
    }

    public void setCustomNameVisible(boolean visible) {
        this.customNameVisible = visible;
    }

    public boolean shouldShowName() {
        return customNameVisible && customName != null;
    }

    public boolean isSpectator() {
        return false;
    }

    public boolean isAttackable() {
        return true;
    }

    public boolean skipAttackInteraction(Entity attacker) {
        return false;
    }

    /** Damage goes to hurtServer in a server's level, else to hurtClient. */
    public boolean hurt(DamageSource source, float amount) {
        return level instanceof ServerLevel serverLevel ? hurtServer(serverLevel, source, amount) : hurtClient(source);
    }

    public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
        return false;
    }

    public boolean hurtClient(DamageSource source) {
        return false;
    }

    /** Entities other than players ignore messages. */
    public void sendSystemMessage(Component message) {
    }

    public boolean isRemoved() {
        return removed;
    }

    public boolean isAlive() {
        return !removed;
    }

    public void discard() {
        if (!removed) {
            removed = true;
            level.removeEntity(this);
        }
    }

    public void addAdditionalSaveData(CompoundTag tag) {
    }

    public void readAdditionalSaveData(CompoundTag tag) {
    }

    /** The kind, place, facing and id, then what the entity adds itself. */
    public CompoundTag save(CompoundTag tag) {
        tag.putString("id", type.toString());
        // Minecraft keeps position as a Pos list and facing as a Rotation list; this stub writes
        // separate X, Y, Z, Yaw and Pitch doubles, so its tags don't match real entity data.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putDouble("Yaw", yRot);
        tag.putDouble("Pitch", xRot);
        tag.putUUID("UUID", uuid);
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        moveTo(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"), (float) tag.getDouble("Yaw"), (float) tag.getDouble("Pitch"));
        uuid = tag.getUUID("UUID");
        readAdditionalSaveData(tag);
    }

    /** How the stand-in game names it: its number and kind. */
    @Override
    public String toString() {
        // Minecraft's Entity.toString also gives the class, level and position; this stub gives
        // only the number and kind.
        return "#" + id + " " + type;
    }

    /** Its name, where it stands and which way it faces. */
    public String describe() {
        return String.format(Locale.ROOT, "%s at (%.2f, %.2f, %.2f) facing %.1f / %.1f", this, x, y, z, yRot, xRot);
    }
}
