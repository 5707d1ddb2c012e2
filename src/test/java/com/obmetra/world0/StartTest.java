/*
 * Checks start-up: that loading the mod registers its three entity types with attributes, and that
 * the start command works both as a client and as a dedicated server.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.nio.file.Path;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class StartTest {
    /**
     * The reply to /zero status in a fresh world: dev mode and multiplayer off, reputation 50 in
     * the MEDIUM tier.
     */
    private static final String STATUS = "[to Dev] Zero Status | DevMode: OFF | Multiplayer: OFF | Reputation: MEDIUM (50%)"
            + " | Event Chance: 4% | Cooldown: 200-500 ticks";

    @TempDir
    Path dir;

    @Test
    void theLoaderRegistersTheThreeEntityTypesWithTheirAttributes() throws Exception {
        // Constructing the loader runs the mod's constructor, which registers the entity types and
        // their attribute suppliers.
        new ModLoader(Dist.DEDICATED_SERVER, dir);

        String[] names = {"zero", "imitater", "smiler"};
        // Expected maximum health for the name at the same index; every type has a movement speed
        // of 0.
        double[] maxHealth = {1024.0, 1.0, 20.0};
        for (int i = 0; i < names.length; i++) {
            var type = BuiltInRegistries.ENTITY_TYPE.getValue(ResourceLocation.fromNamespaceAndPath("world0", names[i]));
            assertEquals(maxHealth[i], DefaultAttributes.getSupplier(type).getBaseValue(Attributes.MAX_HEALTH), names[i]);
            assertEquals(0.0, DefaultAttributes.getSupplier(type).getBaseValue(Attributes.MOVEMENT_SPEED), names[i]);
        }
    }

    @Test
    void theStartCommandAnswersOnTheClientAndOnADedicatedServer() throws Exception {
        // The client and server runs use separate subfolders, so each starts its own world; only
        // the client prints its setup line.
        Game.assertInOrder(Game.play(dir.resolve("client"), "", "/zero status", "!time 13000", "!tick", "why"),
                "World 0 client setup loaded.", STATUS, "Zero joined the game.", "[to Dev] <Zero> Leave.");

        String server = Game.play(dir.resolve("server"), "--server", "/zero status", "!time 13000", "!tick", "why");
        Game.assertInOrder(server, STATUS, "Zero joined the game.", "[to Dev] <Zero> Leave.");
        assertFalse(server.contains("client setup"), server);
    }
}
