/*
 * Zombie-shaped model that stays in its default pose: setupAnim resets every part each frame and
 * applies no arm or walk animation.
 */
package com.obmetra.world0.client.model;

import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;

public class ZeroModel extends ZombieModel<ZombieRenderState> {

    public ZeroModel(ModelPart root) {
        super(root);
    }

    @Override
    public void setupAnim(ZombieRenderState state) {
        root().getAllParts().forEach(ModelPart::resetPose);
    }
}
