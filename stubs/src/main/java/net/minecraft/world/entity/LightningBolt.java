// Stand-in for Minecraft's LightningBolt, written for World 0: a flash that is gone after two ticks.
package net.minecraft.world.entity;

import net.minecraft.world.level.Level;

public class LightningBolt extends Entity {
    private int age;

    public LightningBolt(EntityType<? extends LightningBolt> type, Level level) {
        super(type, level);
    }

    @Override
    public void tick() {
        if (++age >= 2) {
            discard();
        }
    }
}
