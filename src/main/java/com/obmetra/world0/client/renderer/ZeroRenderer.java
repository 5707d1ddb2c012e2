/*
 * Renders Zero with ZeroModel built on the vanilla zombie layer, a fixed texture that is also the
 * Imitater's default, a 0.5 shadow radius and no name tag.
 */
package com.obmetra.world0.client.renderer;

import com.obmetra.world0.client.model.ZeroModel;
import com.obmetra.world0.entity.ZeroEntity;

import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;
import net.minecraft.resources.ResourceLocation;

public class ZeroRenderer extends LivingEntityRenderer<ZeroEntity, ZombieRenderState, ZeroModel> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("world0", "textures/entity/zero.png");

    public ZeroRenderer(EntityRendererProvider.Context context) {
        // Baking ModelLayers.ZOMBIE gives ZeroModel the standard zombie part layout, which is the
        // pose its setupAnim resets to.
        super(context,
                new ZeroModel(context.bakeLayer(ModelLayers.ZOMBIE)),
                0.5f);
    }

    @Override
    public ZombieRenderState createRenderState() {
        return new ZombieRenderState();
    }

    @Override
    public void extractRenderState(ZeroEntity entity, ZombieRenderState state, float partialTick) {
        // Only the fields of the living-entity base class are filled; the zombie-specific fields
        // of the state stay at their defaults, and ZeroModel's setupAnim reads none of them.
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    protected boolean shouldShowName(ZeroEntity entity, double distanceToCameraSq) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(ZombieRenderState state) {
        return TEXTURE;
    }
}
