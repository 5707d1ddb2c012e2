// Stand-in for Minecraft's EntityType, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.entity;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

/** A kind of entity: how to make one, and its height. */
public class EntityType<T extends Entity> {
    public static final EntityType<LightningBolt> LIGHTNING_BOLT =
            register("lightning_bolt", Builder.of(LightningBolt::new, MobCategory.MISC));
    public static final EntityType<Player> PLAYER = register("player", Builder.<Player>of((type, level) -> {
        throw new UnsupportedOperationException("Players join the game; they are not spawned");
    }, MobCategory.MISC).sized(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final float height;

    private EntityType(EntityFactory<T> factory, float height) {
        this.factory = factory;
        this.height = height;
    }

    private static <T extends Entity> EntityType<T> register(String name, Builder<T> builder) {
        return BuiltInRegistries.ENTITY_TYPE.register(ResourceLocation.withDefaultNamespace(name), builder.build());
    }

    public T create(Level level, EntitySpawnReason reason) {
        return factory.create(this, level);
    }

    public float getHeight() {
        return height;
    }

    /** The id it is registered under. */
    @Override
    public String toString() {
        return String.valueOf(BuiltInRegistries.ENTITY_TYPE.getKey(this));
    }

    @FunctionalInterface
    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;
        private float height = 1.8F;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            return new Builder<>(factory);
        }

        /** Only the height counts in the stand-in, for where the eyes are. */
        public Builder<T> sized(float width, float height) {
            this.height = height;
            return this;
        }

        /** How far away clients track it; the stand-in's one client sees every entity. */
        public Builder<T> clientTrackingRange(int chunks) {
            return this;
        }

        /** How often it is synced; the stand-in's client reads the entity itself. */
        public Builder<T> updateInterval(int ticks) {
            return this;
        }

        public EntityType<T> build() {
            return new EntityType<>(factory, height);
        }
    }
}
