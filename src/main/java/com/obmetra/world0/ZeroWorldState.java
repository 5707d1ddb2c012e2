/*
 * Keeps one server-wide record of whether zero is unlocked and of moon corruption progress (a
 * started flag, a phase, a tick count and the last corruption day), and persists it through
 * Minecraft's SavedData. get always fetches the copy stored on the overworld, so every dimension
 * shares one instance. load rebuilds that instance from NBT and save writes the same five keys
 * back. Every mutator compares before writing and calls setDirty only on a real change. The phase
 * and tick setters clamp negatives to zero and turn the started flag on once their value is
 * positive.
 */
package com.obmetra.world0;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.saveddata.SavedData;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ZeroWorldState extends SavedData {
    /**
     * Key under which the data storage files this state; changing it means existing saved data is
     * no longer found.
     */
    private static final String DATA_NAME = "world0_zero_world_state";

    private boolean zeroUnlocked = false;

    private boolean moonCorruptionStarted = false;

    private int moonCorruptionPhase = 0;

    private int moonCorruptionTicks = 0;
    /**
     * -1 means no corruption day is recorded; clearMoonCorruption resets the field to this value.
     */
    private long lastCorruptionDay = -1L;

    /**
     * Missing boolean and int keys read as false and 0, which match the field defaults.
     */
    public static ZeroWorldState load(CompoundTag tag, HolderLookup.Provider provider) {
        ZeroWorldState state = new ZeroWorldState();

        state.zeroUnlocked = tag.getBoolean("zeroUnlocked");
        state.moonCorruptionStarted = tag.getBoolean("moonCorruptionStarted");
        state.moonCorruptionPhase = tag.getInt("moonCorruptionPhase");
        state.moonCorruptionTicks = tag.getInt("moonCorruptionTicks");

        // Checked explicitly because a missing long would read as 0, which could not be told apart
        // from day 0 instead of the -1 sentinel.
        if (tag.contains("lastCorruptionDay")) {
            state.lastCorruptionDay = tag.getLong("lastCorruptionDay");
        } else {
            state.lastCorruptionDay = -1L;
        }

        return state;
    }

    public static ZeroWorldState get(ServerLevel level) {
        // Always resolves to the overworld's storage, so a call from the Nether or the End returns
        // the same shared object.
        ServerLevel overworld = level.getServer().overworld();
        DimensionDataStorage storage = overworld.getDataStorage();

        // Loads the saved entry if one exists; otherwise constructs a fresh state with default
        // values.
        return storage.computeIfAbsent(new SavedData.Factory<ZeroWorldState>(
                ZeroWorldState::new,
                ZeroWorldState::load
        ), DATA_NAME);
    }

    public boolean isZeroUnlocked() {
        return zeroUnlocked;
    }

    public void setZeroUnlocked(boolean zeroUnlocked) {
        if (this.zeroUnlocked != zeroUnlocked) {
            this.zeroUnlocked = zeroUnlocked;
            setDirty();
        }
    }

    public boolean isMoonCorruptionStarted() {
        return moonCorruptionStarted;
    }

    public void setMoonCorruptionStarted(boolean moonCorruptionStarted) {
        if (this.moonCorruptionStarted != moonCorruptionStarted) {
            this.moonCorruptionStarted = moonCorruptionStarted;
            setDirty();
        }
    }

    public int getMoonCorruptionPhase() {
        return moonCorruptionPhase;
    }

    /**
     * Returns the same field as getMoonCorruptionPhase.
     */
    public int getMoonPhase() {
        return moonCorruptionPhase;
    }

    /**
     * Negative input becomes 0, so -3 stores 0. A positive phase also forces the started flag on,
     * but dropping back to 0 leaves that flag set.
     */
    public void setMoonCorruptionPhase(int moonCorruptionPhase) {
        int clamped = Math.max(0, moonCorruptionPhase);
        if (this.moonCorruptionPhase != clamped) {
            this.moonCorruptionPhase = clamped;

            if (clamped > 0) {
                moonCorruptionStarted = true;
            }

            setDirty();
        }
    }

    /**
     * Delegates to setMoonCorruptionPhase, so the sum is clamped: phase 2 plus -5 stores 0.
     */
    public void addMoonCorruptionPhase(int amount) {
        if (amount == 0) {
            return;
        }

        setMoonCorruptionPhase(moonCorruptionPhase + amount);
    }

    public int getMoonCorruptionTicks() {
        return moonCorruptionTicks;
    }

    public void setMoonCorruptionTicks(int moonCorruptionTicks) {
        int clamped = Math.max(0, moonCorruptionTicks);
        if (this.moonCorruptionTicks != clamped) {
            this.moonCorruptionTicks = clamped;

            if (clamped > 0) {
                moonCorruptionStarted = true;
            }

            setDirty();
        }
    }

    /**
     * Uses the same clamping as the phase version: 10 ticks plus -15 stores 0, and the started
     * flag keeps whatever value it had.
     */
    public void addMoonCorruptionTicks(int amount) {
        if (amount == 0) {
            return;
        }

        setMoonCorruptionTicks(moonCorruptionTicks + amount);
    }

    public long getLastCorruptionDay() {
        return lastCorruptionDay;
    }

    public void setLastCorruptionDay(long lastCorruptionDay) {
        if (this.lastCorruptionDay != lastCorruptionDay) {
            this.lastCorruptionDay = lastCorruptionDay;
            setDirty();
        }
    }

    /**
     * Sets started, phase and day together and marks the data dirty at most once. Started becomes
     * true even when the phase clamps to 0, and the tick count is left untouched.
     */
    public void startMoonCorruption(int phase, long day) {
        boolean changed = false;

        int clampedPhase = Math.max(0, phase);

        if (!moonCorruptionStarted) {
            moonCorruptionStarted = true;
            changed = true;
        }

        if (moonCorruptionPhase != clampedPhase) {
            moonCorruptionPhase = clampedPhase;
            changed = true;
        }

        if (lastCorruptionDay != day) {
            lastCorruptionDay = day;
            changed = true;
        }

        if (changed) {
            setDirty();
        }
    }

    /**
     * Returns every field except zeroUnlocked to its default, calling setDirty once and only if
     * something differed.
     */
    public void clearMoonCorruption() {
        boolean changed = false;

        if (moonCorruptionStarted) {
            moonCorruptionStarted = false;
            changed = true;
        }

        if (moonCorruptionPhase != 0) {
            moonCorruptionPhase = 0;
            changed = true;
        }

        if (moonCorruptionTicks != 0) {
            moonCorruptionTicks = 0;
            changed = true;
        }

        if (lastCorruptionDay != -1L) {
            lastCorruptionDay = -1L;
            changed = true;
        }

        if (changed) {
            setDirty();
        }
    }

    /**
     * Writes all five fields each time, including -1 for an unset day, so after the first save
     * load always finds lastCorruptionDay.
     */
    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider provider) {
        tag.putBoolean("zeroUnlocked", zeroUnlocked);
        tag.putBoolean("moonCorruptionStarted", moonCorruptionStarted);
        tag.putInt("moonCorruptionPhase", moonCorruptionPhase);
        tag.putInt("moonCorruptionTicks", moonCorruptionTicks);
        tag.putLong("lastCorruptionDay", lastCorruptionDay);

        return tag;
    }
}
