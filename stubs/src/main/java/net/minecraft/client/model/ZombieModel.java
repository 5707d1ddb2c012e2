// Stand-in for Minecraft's ZombieModel, written for World 0; only what World 0 calls.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.entity.state.ZombieRenderState;

/** A humanoid that holds both arms straight out in front. */
public class ZombieModel<S extends ZombieRenderState> extends HumanoidModel<S> {
    public ZombieModel(ModelPart root) {
        super(root);
    }

    @Override
    public void setupAnim(S state) {
        super.setupAnim(state);
        rightArm.xRot = (float) (-Math.PI / 2.0);
        leftArm.xRot = (float) (-Math.PI / 2.0);
    }
}
