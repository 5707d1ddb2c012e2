// Stand-in for Minecraft's SynchedEntityData, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.network.syncher;

import java.util.HashMap;
import java.util.Map;

/** An entity's synced values; only values defined while the entity is built can be read or set. */
public class SynchedEntityData {
    private final Map<EntityDataAccessor<?>, Object> values;

    private SynchedEntityData(Map<EntityDataAccessor<?>, Object> values) {
        this.values = values;
    }

    public static <T> EntityDataAccessor<T> defineId(Class<?> owner, EntityDataSerializer<T> serializer) {
        return new EntityDataAccessor<>();
    }

    @SuppressWarnings("unchecked")
    public <T> T get(EntityDataAccessor<T> accessor) {
        return (T) values.get(checked(accessor));
    }

    public <T> void set(EntityDataAccessor<T> accessor, T value) {
        values.put(checked(accessor), value);
    }

    private EntityDataAccessor<?> checked(EntityDataAccessor<?> accessor) {
        if (!values.containsKey(accessor)) {
            throw new IllegalArgumentException("Entity data was never defined for this entity");
        }
        return accessor;
    }

    public static class Builder {
        private final Map<EntityDataAccessor<?>, Object> values = new HashMap<>();

        public <T> Builder define(EntityDataAccessor<T> accessor, T value) {
            values.put(accessor, value);
            return this;
        }

        public SynchedEntityData build() {
            return new SynchedEntityData(values);
        }
    }
}
