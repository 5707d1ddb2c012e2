// Stand-in for Minecraft's Attribute, written for World 0: a named number an entity has, such as its speed.
package net.minecraft.world.entity.ai.attributes;

public record Attribute(String name, double defaultValue) {
}
