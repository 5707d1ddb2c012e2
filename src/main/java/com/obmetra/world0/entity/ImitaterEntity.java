/*
 * A player-linked marker entity that stays in place, with no AI, no sound, no gravity, no damage
 * and no fire. It holds at most one player UUID in synced entity data, so whatever the server sets
 * is also readable on the client. The UUID is saved to and read back from the entity's NBT under
 * the same key. It never despawns, cannot be pushed or ridden, and hides its name.
 */
package com.obmetra.world0.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class ImitaterEntity extends PathfinderMob {
   /**
    * Optional because "no player" is a valid state. It starts empty via defineSynchedData, and
    * setting it on the server propagates to clients through entity data.
    */
   private static final EntityDataAccessor<Optional<UUID>> MIMIC_PLAYER_UUID = SynchedEntityData.defineId(ImitaterEntity.class, EntityDataSerializers.OPTIONAL_UUID);

   public ImitaterEntity(EntityType<? extends PathfinderMob> type, Level level) {
      super(type, level);
      // AI, gravity, sound and damage are turned off here, while noPhysics stays false, so block
      // collision still applies to it.
      this.setNoAi(true);
      this.setSilent(true);
      this.setNoGravity(true);
      this.setInvulnerable(true);
      this.setCustomName(null);
      this.setCustomNameVisible(false);
      this.noPhysics = false;
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Speed 0 and knockback resistance 1 keep it fixed; the health of 1 never drops because
      // hurtServer rejects all damage.
      return PathfinderMob.createMobAttributes().add(Attributes.MAX_HEALTH, 1.0).add(Attributes.MOVEMENT_SPEED, 0.0).add(Attributes.FOLLOW_RANGE, 0.0).add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
   }

   protected void defineSynchedData(SynchedEntityData.Builder builder) {
      super.defineSynchedData(builder);
      builder.define(MIMIC_PLAYER_UUID, Optional.empty());
   }

   public void setMimicPlayerUuid(UUID uuid) {
      // Passing null stores empty, which clears the link rather than failing.
      this.entityData.set(MIMIC_PLAYER_UUID, Optional.ofNullable(uuid));
   }

   public UUID getMimicPlayerUuid() {
      // Returns null when nothing is set, so callers should null-check or use hasMimicPlayer
      // first.
      return this.entityData.get(MIMIC_PLAYER_UUID).orElse(null);
   }

   public boolean hasMimicPlayer() {
      return this.entityData.get(MIMIC_PLAYER_UUID).isPresent();
   }

   public void addAdditionalSaveData(CompoundTag tag) {
      super.addAdditionalSaveData(tag);
      UUID uuid = this.getMimicPlayerUuid();
      // With no UUID nothing is written, so a reload keeps the default empty value.
      if (uuid != null) {
         tag.putUUID("MimicPlayerUuid", uuid);
      }

   }

   public void readAdditionalSaveData(CompoundTag tag) {
      super.readAdditionalSaveData(tag);
      if (tag.hasUUID("MimicPlayerUuid")) {
         this.setMimicPlayerUuid(tag.getUUID("MimicPlayerUuid"));
      }

   }

   public boolean isPersistenceRequired() {
      return true;
   }

   public boolean removeWhenFarAway(double distanceToClosestPlayer) {
      // Together with isPersistenceRequired this keeps it from despawning however far players are.
      return false;
   }

   public boolean shouldShowName() {
      return false;
   }

   public boolean isPushable() {
      return false;
   }

   protected boolean canAddPassenger(Entity passenger) {
      return false;
   }

   public boolean hurtServer(ServerLevel level, DamageSource source, float amount) {
      // Every damage source is refused on the server, whatever the amount.
      return false;
   }

   public boolean fireImmune() {
      return true;
   }
}
