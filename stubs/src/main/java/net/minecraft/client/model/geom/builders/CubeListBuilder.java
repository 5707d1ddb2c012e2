// Stand-in for Minecraft's CubeListBuilder, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.client.model.geom.builders;

import java.util.ArrayList;
import java.util.List;

/** The cubes of one model part, each with where its faces start on the texture. */
public class CubeListBuilder {
    private final List<float[]> cubes = new ArrayList<>();
    private int u;
    private int v;

    public static CubeListBuilder create() {
        return new CubeListBuilder();
    }

    public CubeListBuilder texOffs(int u, int v) {
        this.u = u;
        this.v = v;
        return this;
    }

    public CubeListBuilder addBox(float x, float y, float z, float width, float height, float depth) {
        cubes.add(new float[] {x, y, z, width, height, depth, u, v});
        return this;
    }

    public List<float[]> getCubes() {
        return cubes;
    }
}
