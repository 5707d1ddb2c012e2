/*
 * Mutable static flags shared across client code; SpookyBrightnessHandler reads spookyMode on
 * every tick.
 */
package com.obmetra.world0.client;

public class ZeroState {
    public static boolean gameCrashing = false;

    public static boolean banning = false;

    public static boolean multiplayer = false;

    public static boolean spookyMode = false;

    public static boolean setupComplete = false;
}
