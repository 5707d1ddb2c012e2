// Stand-in for Minecraft's LivingEntityRenderState, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.client.renderer.entity.state;

public class LivingEntityRenderState extends EntityRenderState {
    /** The head's turn from the body, and its pitch, in degrees. */
    public float yRot;
    public float xRot;
}
