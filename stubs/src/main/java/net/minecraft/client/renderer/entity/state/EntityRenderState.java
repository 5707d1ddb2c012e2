// Stand-in for Minecraft's EntityRenderState, written for World 0: what a renderer took from an entity for one frame.
package net.minecraft.client.renderer.entity.state;

import net.minecraft.network.chat.Component;

public class EntityRenderState {
    /** Null when no name is shown above the entity. */
    public Component nameTag;
}
