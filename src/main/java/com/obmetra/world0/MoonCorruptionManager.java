/*
 * Keeps a count of corrupted nights and a phase derived from it in static fields, with phase held
 * between 0 and MAX_PHASE. The boolean methods turn phase thresholds 1 to 4 into feature checks.
 */
package com.obmetra.world0;

public class MoonCorruptionManager {
    private static int corruptedNights = 0;
    private static int phase = 0;

    public static final int MAX_PHASE = 4;

    public static void advanceNight() {
        corruptedNights++;
        // Phase rises once every two nights, so 5 nights give phase 2, and 9 or more nights reach
        // the cap of 4.
        phase = corruptedNights / 2;

        if (phase > MAX_PHASE) {
            phase = MAX_PHASE;
        }

        World0.LOGGER.info("World 0 moon corruption advanced. Nights: " + corruptedNights + ", Phase: " + phase);
    }

    public static int getCorruptedNights() {
        return corruptedNights;
    }

    public static int getPhase() {
        return phase;
    }

    public static void setCorruptedNights(int nights) {
        corruptedNights = Math.max(0, nights);
        phase = corruptedNights / 2;

        if (phase > MAX_PHASE) {
            phase = MAX_PHASE;
        }
    }

    /**
     * Changes only phase, not the night count, so the next advanceNight recomputes phase from
     * nights and overwrites this value.
     */
    public static void setPhase(int newPhase) {
        phase = Math.max(0, Math.min(MAX_PHASE, newPhase));
    }

    public static boolean isPhaseAtLeast(int targetPhase) {
        return phase >= targetPhase;
    }

    public static boolean canSleepBeBlocked() {
        return phase >= 1;
    }

    public static boolean canSmilerSpawn() {
        return phase >= 2;
    }

    public static boolean isZeroMoreFrequent() {
        return phase >= 3;
    }

    public static boolean isImitaterVeryCommon() {
        return phase >= 4;
    }

    public static void reset() {
        corruptedNights = 0;
        phase = 0;
    }
}
