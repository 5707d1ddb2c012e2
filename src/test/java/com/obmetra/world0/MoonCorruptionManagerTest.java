/*
 * Unit-checks the static night and phase counters of the moon corruption manager.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MoonCorruptionManagerTest {
    @Test
    void twoNightsMakeAPhaseUpToFourAndSettersStayInRange() {
        // The counters are static, so they are reset before counting.
        MoonCorruptionManager.reset();
        // Expected phase after each night: half the nights rounded down, capped at 4, so night 8
        // gives 4 and nights 9 and 10 stay there.
        int[] phases = {0, 1, 1, 2, 2, 3, 3, 4, 4, 4};
        for (int phase : phases) {
            MoonCorruptionManager.advanceNight();
            assertEquals(phase, MoonCorruptionManager.getPhase());
        }

        MoonCorruptionManager.setCorruptedNights(-2);
        assertEquals(0, MoonCorruptionManager.getCorruptedNights());
        assertEquals(0, MoonCorruptionManager.getPhase());
        // Setting the phase clamps it to 0..4 and leaves the night count unchanged.
        MoonCorruptionManager.setPhase(9);
        assertEquals(4, MoonCorruptionManager.getPhase());
        assertEquals(0, MoonCorruptionManager.getCorruptedNights());
        MoonCorruptionManager.setPhase(-1);
        assertEquals(0, MoonCorruptionManager.getPhase());
    }
}
