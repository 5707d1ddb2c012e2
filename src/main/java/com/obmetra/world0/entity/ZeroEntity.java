/*
 * A motionless, invulnerable, silent zombie-based figure that disappears once it is looked at. On
 * the server, each tick finds the nearest player within 64 blocks, and if that player can see it
 * and is looking almost straight at its eyes, it discards itself. It has no goals, makes no
 * sounds, cannot burn or be hurt, and ignores knockback.
 */
package com.obmetra.world0.entity;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.monster.Zombie;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ZeroEntity extends Zombie {
   public ZeroEntity(EntityType<? extends Zombie> entityType, Level level) {
      super(entityType, level);
      this.setInvulnerable(true);
      this.setSilent(true);
      this.setCustomNameVisible(false);
   }

   /**
    * Left empty so none of the zombie goals run: it neither wanders nor attacks.
    */
   protected void registerGoals() {
   }

   public boolean shouldShowName() {
      return false;
   }

   public void tick() {
      super.tick();
      // Fire is cleared each tick so the zombie daylight burning never takes hold.
      this.clearFire();
      this.setRemainingFireTicks(0);
      if (!this.level().isClientSide()) {
         Player nearestPlayer = this.level().getNearestPlayer(this, 64.0);
         if (nearestPlayer != null && nearestPlayer.hasLineOfSight(this)) {
            // Vanishes once the nearest player looks almost directly at it.
            Vec3 lookVec = nearestPlayer.getViewVector(1.0F).normalize();
            // Both vectors are unit length, so their dot product is the cosine of the angle
            // between the player's view and the line from the player's eyes to its eyes.
            Vec3 toZero = new Vec3(this.getX() - nearestPlayer.getX(), this.getEyeY() - nearestPlayer.getEyeY(), this.getZ() - nearestPlayer.getZ()).normalize();
            double dot = lookVec.dot(toZero);
            // A cosine of 0.975 is about 12.8 degrees, so only a gaze inside that cone makes it
            // vanish.
            if (dot > 0.975) {
               this.discard();
            }
         }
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

   public void knockback(double strength, double x, double z) {
   }

   public boolean hurtClient(DamageSource damageSource) {
      // Damage is refused on both sides, whatever the source or amount.
      return false;
   }

   public boolean hurtServer(ServerLevel level, DamageSource damageSource, float amount) {
      return false;
   }

   protected SoundEvent getAmbientSound() {
      // Null sounds keep it silent while idle, when hit and when dying.
      return null;
   }

   protected SoundEvent getHurtSound(DamageSource damageSource) {
      return null;
   }

   protected SoundEvent getDeathSound() {
      return null;
   }

   public static AttributeSupplier.Builder createAttributes() {
      // Speed 0 holds it still; the 1024 health and 6 attack damage never come into play, since
      // damage is refused and there are no goals.
      return Zombie.createAttributes().add(Attributes.MAX_HEALTH, 1024.0).add(Attributes.MOVEMENT_SPEED, 0.0).add(Attributes.ATTACK_DAMAGE, 6.0);
   }
}
