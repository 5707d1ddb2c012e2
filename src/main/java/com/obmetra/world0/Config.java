/*
 * Defines three config entries on one NeoForge spec builder and then builds SPEC. Static fields
 * run in source order, so every define call finishes before build.
 */
package com.obmetra.world0;

import net.neoforged.neoforge.common.ModConfigSpec;

public class Config {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.BooleanValue ENABLE_WORLD_EVENTS = BUILDER
            .comment("Enable World 0 horror world events.")
            .define("enableWorldEvents", true);

    public static final ModConfigSpec.BooleanValue ENABLE_FALSE_PLAYER_EVENTS = BUILDER
            .comment("Enable false player sightings and related events.")
            .define("enableFalsePlayerEvents", true);

    /**
     * Valid range is 1 to 1000, with a default of 10.
     */
    public static final ModConfigSpec.IntValue EVENT_CHANCE = BUILDER
            .comment("General chance value for future horror events.")
            .defineInRange("eventChance", 10, 1, 1000);

    public static final ModConfigSpec SPEC = BUILDER.build();
}
