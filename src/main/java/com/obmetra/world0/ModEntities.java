/*
 * Declares three mob types in a deferred register under the world0 namespace. The Supplier fields
 * only resolve to real EntityType objects after register has attached the register to the mod
 * event bus and registration has run, so get must not be called earlier.
 */
package com.obmetra.world0;

import com.obmetra.world0.entity.ImitaterEntity;
import com.obmetra.world0.entity.SmilerEntity;
import com.obmetra.world0.entity.ZeroEntity;

import java.util.function.Supplier;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {
    public static final DeferredRegister.Entities ENTITY_TYPES =
            DeferredRegister.createEntities("world0");

    /**
     * Uses the builder's default tracking range and update interval, unlike the other two types.
     */
    public static final Supplier<EntityType<ZeroEntity>> ZERO =
            ENTITY_TYPES.registerEntityType(
                    "zero",
                    ZeroEntity::new,
                    MobCategory.CREATURE,
                    builder -> builder.sized(0.6F, 1.95F)
            );

    /**
     * Tracking range is counted in chunks, so clients within 8 chunks track it, and an update
     * interval of 1 sends position updates every tick.
     */
    public static final Supplier<EntityType<ImitaterEntity>> IMITATER =
            ENTITY_TYPES.registerEntityType(
                    "imitater",
                    ImitaterEntity::new,
                    MobCategory.CREATURE,
                    builder -> builder.sized(0.6F, 1.95F)
                            .clientTrackingRange(8)
                            .updateInterval(1)
            );

    /**
     * Has a cube-shaped 1.4 by 1.4 hitbox and is tracked the same way as IMITATER.
     */
    public static final Supplier<EntityType<SmilerEntity>> SMILER =
            ENTITY_TYPES.registerEntityType(
                    "smiler",
                    SmilerEntity::new,
                    MobCategory.CREATURE,
                    builder -> builder.sized(1.4F, 1.4F)
                            .clientTrackingRange(8)
                            .updateInterval(1)
            );

    /**
     * Call this once with the mod event bus during mod construction so the three entries get
     * registered.
     */
    public static void register(IEventBus eventBus) {
        ENTITY_TYPES.register(eventBus);
    }
}
