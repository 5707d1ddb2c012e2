// Stand-in for Minecraft's AttributeInstance, written for World 0: one entity's value of one attribute.
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;

    public AttributeInstance(double baseValue) {
        this.baseValue = baseValue;
    }

    public double getBaseValue() {
        return baseValue;
    }

    public void setBaseValue(double baseValue) {
        this.baseValue = baseValue;
    }

    /** The stand-in has no modifiers, so the value is the base value. */
    public double getValue() {
        return baseValue;
    }
}
