/*
 * Checks how the mod's entities behave in play: when Zero vanishes under the player's gaze, that
 * attacks do nothing, and that an imitater keeps the player it copies across a new start.
 */
package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class ZeroEntitiesTest {
    @TempDir
    Path dir;

    @Test
    void zeroVanishesOnlyWhenTheNearestPlayerLooksStraightAtHimWithNothingBetween() throws Exception {
        // Zero appears two blocks behind Dev, and turning to 180 faces him. Dirt between them
        // keeps Zero in place, and so does looking 20 degrees off; only the clear, straight look
        // removes him.
        String out = Game.play(dir, "", "/zero devmode true", "/zero dev event hitandleave force Dev", "!tick 5",
                "!place 0 -59 -1 dirt", "!look 180 0", "!tick 5", "!place 0 -59 -1 air", "!look 160 0", "!tick 5",
                "!look 180 0", "!tick 1");

        Game.assertInOrder(out, "Entity added: #2 world0:zero at (0.50, -60.00, -1.50)", "> !look 160 0", "> !look 180 0",
                "> !tick 1", "Entity removed: #2 world0:zero");
        assertEquals(1, Game.count(out, "Entity removed"));
    }

    @Test
    void attacksDoNothingToTheModsEntitiesAndTheImitaterKeepsItsMimicAcrossANewStart() throws Exception {
        String first = Game.play(dir, "", "/zero devmode true", "!join Alex slim", "/zero dev event skystalk force Dev",
                "/zero dev event echoplayer force Dev", "/zero dev moon set 2", "/zero dev event screamambush force Dev",
                "!attack 3", "!attack 4", "!attack 5");
        Game.assertInOrder(first, "Dev's attack did nothing to #3 world0:zero", "Dev's attack did nothing to #4 world0:imitater",
                "Dev's attack did nothing to #5 world0:smiler");

        // After the new start, the imitater loads before Alex is online and is drawn as the wide
        // player with Zero's texture; it takes Alex's slim skin once he joins.
        String second = Game.play(dir, "", "!render", "!join Alex slim", "!render");
        Game.assertInOrder(second, "Entity added: #1 world0:imitater",
                "HumanoidModel (layer minecraft:player#main, cubes 6, animated pose) as entity_cutout_no_cull(world0:textures/entity/zero.png)",
                "Alex joined the game", "HumanoidModel (layer minecraft:player_slim#main, cubes 6, animated pose) as "
                        + "entity_cutout_no_cull(minecraft:skins/alex)");
    }
}
