// Stand-in for Minecraft's PoseStack, written for World 0: the stand-in renderer draws no geometry, so it holds nothing.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
