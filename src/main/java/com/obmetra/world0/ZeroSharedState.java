/*
 * Holds four global flags as public static fields that any code can read. setAll overwrites all of
 * them in one call.
 */
package com.obmetra.world0;

public class ZeroSharedState {
    public static boolean gameCrashing = false;
    public static boolean banning = false;
    public static boolean multiplayer = false;
    public static boolean spookyMode = false;

    /**
     * The class-qualified assignments are needed because the parameters shadow the fields.
     */
    public static void setAll(boolean gameCrashing, boolean banning, boolean multiplayer, boolean spookyMode) {
        ZeroSharedState.gameCrashing = gameCrashing;
        ZeroSharedState.banning = banning;
        ZeroSharedState.multiplayer = multiplayer;
        ZeroSharedState.spookyMode = spookyMode;
    }
}
