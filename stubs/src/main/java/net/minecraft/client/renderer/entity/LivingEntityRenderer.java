// Stand-in for Minecraft's LivingEntityRenderer, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.Locale;

import net.minecraft.client.model.EntityModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.state.LivingEntityRenderState;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

/** Draws a living entity's model with its texture; the stand-in prints what it drew. */
public abstract class LivingEntityRenderer<T extends LivingEntity, S extends LivingEntityRenderState, M extends EntityModel<? super S>>
        extends EntityRenderer<T, S> {
    protected M model;

    protected LivingEntityRenderer(EntityRendererProvider.Context context, M model, float shadowRadius) {
        super(context);
        this.model = model;
        this.shadowRadius = shadowRadius;
    }

    public abstract ResourceLocation getTextureLocation(S state);

    @Override
    public void extractRenderState(T entity, S state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);
        // The game interpolates by partialTick and wraps the head turn into -180..180; here raw
        // current values are used.
        state.yRot = entity.getYHeadRot() - entity.getYBodyRot();
        state.xRot = entity.getXRot();
    }

    /**
     * The flags are ignored; the game's version picks a translucent type, the model's own, an
     * outline or null from them.
     */
    protected RenderType getRenderType(S state, boolean bodyVisible, boolean translucent, boolean glowing) {
        return RenderType.entityCutoutNoCull(getTextureLocation(state));
    }

    @Override
    public void render(S state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        model.setupAnim(state);
        ModelPart root = model.root();
        boolean baked = root.getAllParts().stream().allMatch(ModelPart::isInInitialPose);
        long cubes = root.getAllParts().stream().mapToLong(part -> part.getCubes().size()).sum();
        System.out.println(String.format(Locale.ROOT, "  %s drew %s (layer %s, cubes %d, %s pose) as %s, shadow %.1f, name %s",
                getClass().getSimpleName(), model.getClass().getSimpleName(), root.layer, cubes, baked ? "baked" : "animated",
                getRenderType(state, true, false, false), shadowRadius, state.nameTag == null ? "hidden" : "shown: " + state.nameTag));
    }
}
