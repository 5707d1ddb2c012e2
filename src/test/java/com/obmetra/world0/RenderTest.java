/*
 * Spawns one of each entity, prints how each is drawn, and checks that the imitater's look follows
 * the player it copies.
 */
package com.obmetra.world0;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class RenderTest {
    @TempDir
    Path dir;

    @Test
    void eachEntityIsDrawnWithItsModelTextureAndShadowAndWithoutAName() throws Exception {
        // Alex joins with the slim skin, so the echo copies his slim model and skin; the phase is
        // set to 2 before the ambush so that it sends a smiler.
        String out = Game.play(dir, "", "/zero devmode true", "!join Alex slim", "/zero dev event skystalk force Dev",
                "/zero dev event echoplayer force Dev", "/zero dev moon set 2", "/zero dev event screamambush force Dev",
                "!render", "!leave Alex", "!render");

        // Only Zero casts a shadow; once Alex leaves, the imitater draws the wide player model
        // with Zero's texture instead.
        Game.assertInOrder(out, "ZeroRenderer drew ZeroModel (layer minecraft:zombie#main, cubes 6, baked pose) as "
                        + "entity_cutout_no_cull(world0:textures/entity/zero.png), shadow 0.5, name hidden",
                "ImitaterRenderer drew HumanoidModel (layer minecraft:player_slim#main, cubes 6, animated pose) as "
                        + "entity_cutout_no_cull(minecraft:skins/alex), shadow 0.0, name hidden",
                "SmilerRenderer drew SmilerModel (layer world0:smiler#main, cubes 1, baked pose) as "
                        + "entity_cutout(world0:textures/entity/smiler.png), shadow 0.0, name hidden",
                "Alex left the game", "ImitaterRenderer drew HumanoidModel (layer minecraft:player#main, cubes 6, animated pose) as "
                        + "entity_cutout_no_cull(world0:textures/entity/zero.png), shadow 0.0, name hidden");
    }
}
