// Stand-in for Minecraft's ModelLayerLocation, written for World 0: names a model layer, such as world0:smiler#main.
package net.minecraft.client.model.geom;

import net.minecraft.resources.ResourceLocation;

public record ModelLayerLocation(ResourceLocation model, String layer) {
    @Override
    public String toString() {
        return model + "#" + layer;
    }
}
