// Stand-in for Minecraft's Player, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.entity.player;

import com.mojang.authlib.GameProfile;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.food.FoodData;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;

public abstract class Player extends LivingEntity {
    private final GameProfile gameProfile;
    private final FoodData foodData = new FoodData();

    protected Player(Level level, GameProfile gameProfile) {
        super(EntityType.PLAYER, level);
        this.gameProfile = gameProfile;
        setUUID(gameProfile.getId());
    }

    public static AttributeSupplier.Builder createAttributes() {
        // The game's builder also adds movement speed 0.1, attack speed and luck, among others.
        return LivingEntity.createLivingAttributes().add(Attributes.ATTACK_DAMAGE, 1.0);
    }

    public GameProfile getGameProfile() {
        return gameProfile;
    }

    public FoodData getFoodData() {
        return foodData;
    }

    @Override
    public float getEyeHeight() {
        // This is fixed here; the game's eye height drops when the player crouches or swims.
        return 1.62F;
    }

    @Override
    public void tick() {
        super.tick();
        // Only Post is posted; the game also posts PlayerTickEvent.Pre before the tick.
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(this));
    }

    /** A hit as the game deals one: skipped by an entity that takes no attacks, else it is hurt. */
    public void attack(Entity target) {
        boolean hit = target.isAttackable() && !target.skipAttackInteraction(this)
                && target.hurt(level().damageSources().playerAttack(this), (float) getAttribute(Attributes.ATTACK_DAMAGE).getValue());
        if (!hit) {
            System.out.println(this + "'s attack did nothing to " + target);
        }
    }

    @Override
    public String toString() {
        return gameProfile.getName();
    }

    public enum BedSleepingProblem {
        NOT_POSSIBLE_NOW("You can sleep only at night");

        private final String message;

        BedSleepingProblem(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }
}
