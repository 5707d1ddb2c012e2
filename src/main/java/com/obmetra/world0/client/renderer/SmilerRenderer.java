/*
 * Draws the Smiler with SmilerModel and one fixed texture, with no shadow and no name tag.
 */
package com.obmetra.world0.client.renderer;

import com.obmetra.world0.client.model.SmilerModel;
import com.obmetra.world0.entity.SmilerEntity;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;

public class SmilerRenderer extends LivingEntityRenderer<SmilerEntity, LivingEntityRenderState, SmilerModel> {

    private static final ResourceLocation TEXTURE =
            ResourceLocation.fromNamespaceAndPath("world0", "textures/entity/smiler.png");

    public SmilerRenderer(EntityRendererProvider.Context context) {
        super(context,
                new SmilerModel(context.bakeLayer(SmilerModel.LAYER_LOCATION)),
                0.0f);
    }

    @Override
    public LivingEntityRenderState createRenderState() {
        return new LivingEntityRenderState();
    }

    /**
     * Adds nothing beyond the base living-entity state, so SmilerModel receives only the common
     * fields.
     */
    @Override
    public void extractRenderState(SmilerEntity entity, LivingEntityRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
    }

    @Override
    protected boolean shouldShowName(SmilerEntity entity, double distanceToCameraSq) {
        return false;
    }

    public ResourceLocation getTextureLocation(LivingEntityRenderState state) {
        return TEXTURE;
    }

    /**
     * Always returns the cutout type for the fixed texture and ignores the visibility,
     * translucency and glow arguments. Because the type is never null, the model is drawn even
     * when bodyVisible is false.
     */
    protected RenderType getRenderType(LivingEntityRenderState state, boolean bodyVisible, boolean translucent, boolean glowing) {
        return RenderType.entityCutout(TEXTURE);
    }
}
