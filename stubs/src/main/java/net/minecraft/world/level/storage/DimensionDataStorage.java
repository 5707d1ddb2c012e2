// Stand-in for Minecraft's DimensionDataStorage, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.storage;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

/** Each SavedData under its name, read from and written to data/NAME.dat in the world's folder. */
public class DimensionDataStorage {
    private final Path folder;
    private final HolderLookup.Provider registries;
    private final Map<String, SavedData> cache = new HashMap<>();

    public DimensionDataStorage(Path folder, HolderLookup.Provider registries) {
        this.folder = folder;
        this.registries = registries;
    }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) cache.computeIfAbsent(name, key -> {
            Path file = folder.resolve(key + ".dat");
            try {
                // This reads SNBT text; the game's .dat files are gzip-compressed binary NBT that
                // keep the data under a "data" key with a data version.
                return Files.exists(file)
                        ? factory.deserializer().apply(CompoundTag.parse(Files.readString(file)), registries)
                        : factory.constructor().get();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        });
    }

    /** Writes the dirty ones. */
    public void save() throws IOException {
        for (Map.Entry<String, SavedData> entry : cache.entrySet()) {
            if (entry.getValue().isDirty()) {
                Files.createDirectories(folder);
                // This writes text, with no data version.
                Files.writeString(folder.resolve(entry.getKey() + ".dat"), entry.getValue().save(new CompoundTag(), registries).toString());
                entry.getValue().setDirty(false);
            }
        }
    }
}
