/*
 * Handles client-side registration for the mod's three entity types: each type is bound to its
 * renderer factory, and the Smiler model layer is registered so that SmilerRenderer can bake it.
 */
package com.obmetra.world0.client;

import com.obmetra.world0.ModEntities;
import com.obmetra.world0.client.model.SmilerModel;
import com.obmetra.world0.client.renderer.ImitaterRenderer;
import com.obmetra.world0.client.renderer.SmilerRenderer;
import com.obmetra.world0.client.renderer.ZeroRenderer;

import net.neoforged.neoforge.client.event.EntityRenderersEvent;

public class ClientModEvents {

    public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
        event.registerEntityRenderer(ModEntities.ZERO.get(), ZeroRenderer::new);
        event.registerEntityRenderer(ModEntities.IMITATER.get(), ImitaterRenderer::new);
        event.registerEntityRenderer(ModEntities.SMILER.get(), SmilerRenderer::new);
    }

    /**
     * This must run before SmilerRenderer's bakeLayer call can find SmilerModel.LAYER_LOCATION.
     */
    public static void registerLayerDefinitions(EntityRenderersEvent.RegisterLayerDefinitions event) {
        event.registerLayerDefinition(SmilerModel.LAYER_LOCATION, SmilerModel::createBodyLayer);
    }
}
