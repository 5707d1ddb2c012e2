/*
 * Renders the Imitater as a player-shaped figure that wears the skin of the player it mimics.
 * extractRenderState looks up that player's skin through the client's player list. It records the
 * texture and a slim flag in the render state, falling back to the mod's zero texture when no skin
 * is found. render then picks the matching wide or slim model before drawing.
 */
package com.obmetra.world0.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.obmetra.world0.client.renderer.state.ImitaterRenderState;
import com.obmetra.world0.entity.ImitaterEntity;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.multiplayer.PlayerInfo;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.client.resources.PlayerSkin;
import net.minecraft.resources.ResourceLocation;

public class ImitaterRenderer extends LivingEntityRenderer<ImitaterEntity, ImitaterRenderState, HumanoidModel<ImitaterRenderState>> {

    private static final ResourceLocation DEFAULT_TEXTURE =
            ResourceLocation.fromNamespaceAndPath("world0", "textures/entity/zero.png");

    private final HumanoidModel<ImitaterRenderState> normalModel;
    private final HumanoidModel<ImitaterRenderState> slimModel;

    public ImitaterRenderer(EntityRendererProvider.Context context) {
        // The model passed here is replaced at once by normalModel below; a radius of 0 means no
        // shadow is drawn.
        super(context, new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER)), 0.0f);

        this.normalModel = new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER));
        this.slimModel = new HumanoidModel<>(context.bakeLayer(ModelLayers.PLAYER_SLIM));

        this.model = this.normalModel;
    }

    @Override
    public ImitaterRenderState createRenderState() {
        return new ImitaterRenderState();
    }

    @Override
    public void extractRenderState(ImitaterEntity entity, ImitaterRenderState state, float partialTick) {
        super.extractRenderState(entity, state, partialTick);

        // Defaults are written first, so each early return below leaves a complete default state
        // and no stale values from an earlier entity.
        state.texture = DEFAULT_TEXTURE;
        state.slim = false;

        UUID mimicUuid = entity.getMimicPlayerUuid();
        if (mimicUuid == null) return;

        Minecraft minecraft = Minecraft.getInstance();
        ClientPacketListener connection = minecraft.getConnection();
        if (connection == null) return;

        // Returns null when the mimicked player is not in the client's player list, and then the
        // default skin stays.
        PlayerInfo info = connection.getPlayerInfo(mimicUuid);
        if (info == null) return;

        PlayerSkin skin = info.getSkin();
        if (skin == null) return;

        // A missing texture keeps the default, while the slim flag is still taken from the skin's
        // model type.
        if (skin.texture() != null) {
            state.texture = skin.texture();
        }

        if (skin.model() == PlayerSkin.Model.SLIM) {
            state.slim = true;
        }
    }

    @Override
    protected boolean shouldShowName(ImitaterEntity entity, double distanceToCameraSq) {
        return false;
    }

    @Override
    public ResourceLocation getTextureLocation(ImitaterRenderState state) {
        return state.texture != null ? state.texture : DEFAULT_TEXTURE;
    }

    @Override
    public void render(ImitaterRenderState state, PoseStack poseStack, MultiBufferSource buffer, int packedLight) {
        // One renderer instance serves every Imitater, so the model is chosen for each entity just
        // before drawing.
        this.model = state.slim ? this.slimModel : this.normalModel;

        super.render(state, poseStack, buffer, packedLight);
    }
}
