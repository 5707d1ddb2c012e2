// Stand-in for Minecraft's Registry, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.core;

import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;

/** Things of one kind under their ids, both ways. */
public class Registry<T> {
    private final Map<ResourceLocation, T> byId = new LinkedHashMap<>();
    private final Map<T, ResourceLocation> ids = new IdentityHashMap<>();

    public <V extends T> V register(ResourceLocation id, V value) {
        if (byId.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration of " + id);
        }
        byId.put(id, value);
        ids.put(value, id);
        return value;
    }

    /** Null for a value that was never registered. */
    public ResourceLocation getKey(T value) {
        return ids.get(value);
    }

    /** Null for an id that nothing was registered under. */
    public T getValue(ResourceLocation id) {
        return byId.get(id);
    }
}
