// Stand-in for Minecraft's EntityRendererProvider, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.client.renderer.entity;

import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T, ?> create(Context context);

    /** What a renderer is made with: the registered model layers. */
    class Context {
        private final Map<ModelLayerLocation, Supplier<LayerDefinition>> layers;

        public Context(Map<ModelLayerLocation, Supplier<LayerDefinition>> layers) {
            this.layers = layers;
        }

        /** Throws for a layer that nobody registered, as the game does. */
        public ModelPart bakeLayer(ModelLayerLocation location) {
            Supplier<LayerDefinition> layer = layers.get(location);
            if (layer == null) {
                throw new IllegalArgumentException("No model for layer " + location);
            }
            ModelPart root = layer.get().bakeRoot();
            root.layer = location;
            return root;
        }
    }
}
