// Stand-in for Minecraft's CampfireBlock, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.properties.BooleanProperty;

/** Campfires and soul campfires: placed lit. */
public class CampfireBlock extends Block {
    public static final BooleanProperty LIT = BooleanProperty.create("lit");

    public CampfireBlock() {
        super(true, false, 2.0F, null, Map.of(LIT, true));
    }
}
