/*
 * A short-lived floating mob that bobs vertically and, on the server, turns to stare at one player
 * before discarding itself. Each tick advances its age, zeroes its velocity, applies the hover
 * offset, then updates rotation toward the stare target, and removes it once its age reaches its
 * lifetime. Callers configure it through the lifetime, target and phase setters, which set fields
 * that tick reads. It ignores attacks, pushes and knockback.
 */
package com.obmetra.world0.entity;

import java.util.UUID;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.util.Mth;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;

public class SmilerEntity extends Mob {
   /**
    * Lifetime defaults to 60 ticks and is compared against ageTicks, which starts at 0 and rises
    * by one per tick.
    */
   private int lifetimeTicks;
   private int ageTicks;
   private UUID stareTargetUuid;
   private boolean phaseEnhanced;
   private float hoverOffset;

   public SmilerEntity(EntityType<? extends Mob> entityType, Level level) {
      super(entityType, level);
      this.lifetimeTicks = 60;
      this.ageTicks = 0;
      this.stareTargetUuid = null;
      this.phaseEnhanced = false;
      this.hoverOffset = 0.0F;
      this.setNoGravity(true);
      this.noPhysics = true;
      this.setSilent(true);
      this.setInvulnerable(true);
      this.setPersistenceRequired();
   }

   public static AttributeSupplier.Builder createAttributes() {
      return Mob.createMobAttributes().add(Attributes.MAX_HEALTH, 20.0).add(Attributes.MOVEMENT_SPEED, 0.0).add(Attributes.FLYING_SPEED, 0.0).add(Attributes.KNOCKBACK_RESISTANCE, 1.0);
   }

   public void setLifetimeTicks(int lifetimeTicks) {
      // Floors the lifetime at 10 ticks: setLifetimeTicks(3) gives 10, while 200 stays 200.
      this.lifetimeTicks = Math.max(10, lifetimeTicks);
   }

   public void setStareTarget(UUID stareTargetUuid) {
      this.stareTargetUuid = stareTargetUuid;
   }

   public void setPhaseEnhanced(boolean phaseEnhanced) {
      this.phaseEnhanced = phaseEnhanced;
   }

   public boolean isNoGravity() {
      return true;
   }

   public void tick() {
      super.tick();
      ++this.ageTicks;
      // Velocity is cleared so that only the hover's direct position change moves it.
      this.setDeltaMovement(0.0, 0.0, 0.0);
      this.setOnGround(false);
      this.applyHoverEffect();
      this.faceTargetPlayer();
      // Removal runs only on the server; with the default 60, it is discarded on its 60th tick.
      if (!this.level().isClientSide() && this.ageTicks >= this.lifetimeTicks) {
         this.discard();
      }

   }

   private void applyHoverEffect() {
      // The enhanced phase bobs faster and higher.
      float hoverSpeed = this.phaseEnhanced ? 0.22F : 0.14F;
      float hoverStrength = this.phaseEnhanced ? 0.045F : 0.025F;
      // The phase advances each tick and the sine step is added to Y, so the steps accumulate:
      // normally it cycles about every 45 ticks (2π/0.14) and rises up to roughly 0.36 blocks
      // above its start before returning, or about every 29 ticks and about 0.41 blocks when
      // enhanced.
      this.hoverOffset += hoverSpeed;
      double offsetY = Mth.sin(this.hoverOffset) * hoverStrength;
      this.setPos(this.getX(), this.getY() + offsetY, this.getZ());
   }

   private void faceTargetPlayer() {
      if (this.level() instanceof ServerLevel serverLevel) {
         if (this.stareTargetUuid == null) {
            return;
         }

         // The target is looked up among online players; an offline or dead target leaves the
         // rotation unchanged.
         ServerPlayer target = serverLevel.getServer().getPlayerList().getPlayer(this.stareTargetUuid);
         if (target == null || !target.isAlive()) {
            return;
         }

         double dx = target.getX() - this.getX();
         double dy = target.getEyeY() - this.getEyeY();
         double dz = target.getZ() - this.getZ();
         double horizontal = Math.sqrt(dx * dx + dz * dz);
         // The 90 degrees are subtracted to convert the math angle into Minecraft yaw, where 0
         // faces +Z: a target straight along +Z gives atan2(1, 0) = 90, so the yaw is 0.
         float yaw = (float)(Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
         // Negated because Minecraft pitch is negative when looking up, so a target above its eyes
         // gives a negative pitch.
         float pitch = (float)(-Math.toDegrees(Math.atan2(dy, horizontal)));
         this.setYRot(yaw);
         this.setXRot(pitch);
         // Head and body are set to the same yaw so the whole model turns together.
         this.setYHeadRot(yaw);
         this.setYBodyRot(yaw);
      }

   }

   public boolean isAttackable() {
      return false;
   }

   public boolean skipAttackInteraction(Entity attacker) {
      return true;
   }

   public boolean isPushable() {
      return false;
   }

   /**
    * These empty overrides stop it from shoving other entities and from being moved by them or by
    * knockback.
    */
   protected void pushEntities() {
   }

   public void push(Entity entity) {
   }

   public void knockback(double strength, double x, double z) {
   }
}
