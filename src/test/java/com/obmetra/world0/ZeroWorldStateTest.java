/*
 * Unit-checks the saved world state: clamping setters, the dirty flag, starting and clearing moon
 * corruption, and saving to and loading from NBT.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.nbt.CompoundTag;

import org.junit.jupiter.api.Test;

class ZeroWorldStateTest {
    @Test
    void settersClampAtZeroStartTheCorruptionAndMarkDirtyOnlyOnAChange() {
        ZeroWorldState state = new ZeroWorldState();
        // Phase -3 clamps to the current 0 and adding 0 ticks changes nothing, so neither call
        // marks the state dirty or starts the corruption.
        state.setMoonCorruptionPhase(-3);
        state.addMoonCorruptionTicks(0);
        assertFalse(state.isDirty());
        assertFalse(state.isMoonCorruptionStarted());

        state.addMoonCorruptionTicks(5);
        assertTrue(state.isDirty());
        assertTrue(state.isMoonCorruptionStarted());

        state.setDirty(false);
        state.addMoonCorruptionPhase(2);
        // 2 minus 5 would be -3, so the phase clamps to 0; the earlier add of 2 has already marked
        // the state dirty.
        state.addMoonCorruptionPhase(-5);
        assertEquals(0, state.getMoonCorruptionPhase());
        assertTrue(state.isDirty());
    }

    @Test
    void startKeepsTheTicksAndClearResetsAllButZeroUnlocked() {
        ZeroWorldState state = new ZeroWorldState();
        state.setZeroUnlocked(true);
        state.setMoonCorruptionTicks(7);
        // Starting at -2 clamps to phase 0 and keeps the 7 ticks set before.
        state.startMoonCorruption(-2, 4L);
        assertTrue(state.isMoonCorruptionStarted());
        assertEquals(0, state.getMoonCorruptionPhase());
        assertEquals(7, state.getMoonCorruptionTicks());
        assertEquals(4L, state.getLastCorruptionDay());

        state.clearMoonCorruption();
        assertFalse(state.isMoonCorruptionStarted());
        assertEquals(0, state.getMoonCorruptionTicks());
        assertEquals(-1L, state.getLastCorruptionDay());
        assertTrue(state.isZeroUnlocked());
    }

    @Test
    void aSavedStateLoadsBackAndATagWithoutADayReadsAsNoDay() {
        ZeroWorldState state = new ZeroWorldState();
        state.setZeroUnlocked(true);
        state.startMoonCorruption(3, 0L);
        state.setMoonCorruptionTicks(12);

        // Saves into a tag, turns it into text and parses it back before loading, so the round
        // trip covers the text form as well.
        ZeroWorldState loaded = ZeroWorldState.load(CompoundTag.parse(state.save(new CompoundTag(), null).toString()), null);
        assertTrue(loaded.isZeroUnlocked());
        assertEquals(3, loaded.getMoonCorruptionPhase());
        assertEquals(12, loaded.getMoonCorruptionTicks());
        assertEquals(0L, loaded.getLastCorruptionDay());
        assertEquals(-1L, ZeroWorldState.load(new CompoundTag(), null).getLastCorruptionDay());
    }
}
