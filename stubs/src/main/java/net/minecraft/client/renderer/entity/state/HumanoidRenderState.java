// Stand-in for Minecraft's HumanoidRenderState, written for World 0; only what World 0 calls.
package net.minecraft.client.renderer.entity.state;

public class HumanoidRenderState extends LivingEntityRenderState {
}
