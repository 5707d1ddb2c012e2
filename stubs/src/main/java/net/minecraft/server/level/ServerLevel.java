// Stand-in for Minecraft's ServerLevel, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.server.level;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.DimensionDataStorage;

/**
 * The overworld as the server runs it. Its folder holds level.dat (the clock), entities.dat (the
 * mobs that must persist, one per line) and data/ (the saved data).
 */
public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final Path folder;
    private final DimensionDataStorage dataStorage;

    public ServerLevel(MinecraftServer server, long seed, Path folder, HolderLookup.Provider registries) {
        super(seed);
        this.server = server;
        this.folder = folder;
        this.dataStorage = new DimensionDataStorage(folder.resolve("data"), registries);
    }

    public MinecraftServer getServer() {
        return server;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    /** Null when no entity with that id is in the world. */
    public Entity getEntity(UUID uuid) {
        return getEntities().stream().filter(entity -> entity.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /** The clock moves on one tick, then every entity ticks. */
    public void tick() {
        setDayTime(getDayTime() + 1);
        for (Entity entity : getEntities()) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
    }

    public void save() throws IOException {
        Files.createDirectories(folder);
        CompoundTag level = new CompoundTag();
        level.putLong("DayTime", getDayTime());
        Files.writeString(folder.resolve("level.dat"), level.toString());
        List<String> lines = new ArrayList<>();
        for (Entity entity : getEntities()) {
            if (entity instanceof Mob mob && mob.isPersistenceRequired()) {
                lines.add(mob.save(new CompoundTag()).toString());
            }
        }
        Files.write(folder.resolve("entities.dat"), lines);
        dataStorage.save();
    }

    /** Reads back what save wrote, if the world was saved before. */
    public void load() throws IOException {
        if (Files.exists(folder.resolve("level.dat"))) {
            setDayTime(CompoundTag.parse(Files.readString(folder.resolve("level.dat"))).getLong("DayTime"));
        }
        if (Files.exists(folder.resolve("entities.dat"))) {
            for (String line : Files.readAllLines(folder.resolve("entities.dat"))) {
                CompoundTag tag = CompoundTag.parse(line);
                EntityType<?> type = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.parse(tag.getString("id")));
                if (type != null) {
                    Entity entity = type.create(this, EntitySpawnReason.LOAD);
                    entity.load(tag);
                    addFreshEntity(entity);
                }
            }
        }
    }
}
