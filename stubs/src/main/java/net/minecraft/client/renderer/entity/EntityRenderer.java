// Stand-in for Minecraft's EntityRenderer, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.state.EntityRenderState;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;

/** Draws one kind of entity: it takes a render state from the entity, then draws from the state. */
public abstract class EntityRenderer<T extends Entity, S extends EntityRenderState> {
    protected float shadowRadius;

    protected EntityRenderer(EntityRendererProvider.Context context) {
    }

    public abstract S createRenderState();

    /** The name, when one shows from where the camera (the client's player) is. */
    public void extractRenderState(T entity, S state, float partialTick) {
        Entity camera = Minecraft.getInstance().player;
        state.nameTag = shouldShowName(entity, camera == null ? 0.0 : entity.distanceToSqr(camera))
                ? (entity.getCustomName() != null ? entity.getCustomName() : Component.literal(entity.toString())) : null;
    }

    protected boolean shouldShowName(T entity, double distanceToCameraSq) {
        return entity.shouldShowName();
    }

    public abstract void render(S state, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight);

    /** One frame of the entity. */
    public void renderEntity(T entity, float partialTick) {
        S state = createRenderState();
        extractRenderState(entity, state, partialTick);
        render(state, new PoseStack(), new MultiBufferSource(), 0xF000F0);
    }
}
