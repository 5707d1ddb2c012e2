// Stand-in for Minecraft's MeshDefinition, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.client.model.geom.builders;

import java.util.List;

import net.minecraft.client.model.geom.PartPose;

/** A whole model before baking: a root part and what hangs from it. */
public class MeshDefinition {
    private final PartDefinition root = new PartDefinition(List.of(), PartPose.ZERO);

    public PartDefinition getRoot() {
        return root;
    }
}
