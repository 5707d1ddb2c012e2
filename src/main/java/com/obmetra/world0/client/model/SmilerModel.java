/*
 * Defines the client geometry for the Smiler: a layer definition with a single box, the layer key
 * it is registered under, and a model that wraps the root part baked from that layer.
 */
package com.obmetra.world0.client.model;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.PartPose;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class SmilerModel extends EntityModel<LivingEntityRenderState> {
    /**
     * The renderer bakes this layer from this key, so it must match the key the layer definition
     * is registered under.
     */
    public static final ModelLayerLocation LAYER_LOCATION =
            new ModelLayerLocation(ResourceLocation.fromNamespaceAndPath("world0", "smiler"), "main");

    public SmilerModel(ModelPart root) {
        super(root);
    }

    /**
     * One cube 22.4 pixels on each side, the 1.4 blocks of the Smiler's hitbox, resting on the
     * ground. Its faces take 89.6 by 44.8 pixels of the 128 by 64 texture.
     */
    public static LayerDefinition createBodyLayer() {
        MeshDefinition mesh = new MeshDefinition();
        // The box runs from -22.4 to 0 on y and is centred on x and z; the y offset of 24 moves it
        // to 1.6 through 24, which puts its underside on the model's ground line.
        mesh.getRoot().addOrReplaceChild(
                "body",
                CubeListBuilder.create().texOffs(0, 0).addBox(-11.2F, -22.4F, -11.2F, 22.4F, 22.4F, 22.4F),
                PartPose.offset(0.0F, 24.0F, 0.0F)
        );

        return LayerDefinition.create(mesh, 128, 64);
    }
}
