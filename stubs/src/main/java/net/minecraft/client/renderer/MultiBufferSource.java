// Stand-in for Minecraft's MultiBufferSource, written for World 0: the stand-in renderer prints what it
// draws, so this holds nothing.
package net.minecraft.client.renderer;

public class MultiBufferSource {
}
