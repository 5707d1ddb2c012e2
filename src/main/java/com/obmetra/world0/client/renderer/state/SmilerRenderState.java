/*
 * Entity render data with one extra float scale, defaulting to 1.
 */
package com.obmetra.world0.client.renderer.state;

import net.minecraft.client.renderer.entity.state.EntityRenderState;

public class SmilerRenderState extends EntityRenderState {
    public float scale = 1f;
}
