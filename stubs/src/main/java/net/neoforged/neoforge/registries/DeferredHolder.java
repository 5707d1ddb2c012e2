// Stand-in for NeoForge's DeferredHolder, written for World 0: a registry entry that exists once
// registration has run.
package net.neoforged.neoforge.registries;

import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;

public class DeferredHolder<R, T extends R> implements Supplier<T> {
    private final ResourceLocation id;
    private T value;

    DeferredHolder(ResourceLocation id) {
        this.id = id;
    }

    ResourceLocation getId() {
        return id;
    }

    void bind(T value) {
        this.value = value;
    }

    /** Throws before registration, as the entry doesn't exist yet. */
    @Override
    public T get() {
        if (value == null) {
            throw new NullPointerException("Registry Object not present: " + id);
        }
        return value;
    }
}
