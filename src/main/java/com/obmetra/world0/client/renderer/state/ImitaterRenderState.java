/*
 * Humanoid render data extended with a texture to draw and a boolean slim flag.
 */
package com.obmetra.world0.client.renderer.state;

import net.minecraft.client.renderer.entity.state.HumanoidRenderState;
import net.minecraft.resources.ResourceLocation;

public class ImitaterRenderState extends HumanoidRenderState {
    public ResourceLocation texture;
    public boolean slim;
}
