/*
 * Gives each of the three mob types its attribute set when the attribute-creation event fires. It
 * calls get on the ModEntities suppliers, so their types must already be registered.
 */
package com.obmetra.world0;

import com.obmetra.world0.entity.ImitaterEntity;
import com.obmetra.world0.entity.SmilerEntity;
import com.obmetra.world0.entity.ZeroEntity;

import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

public class ModEntityAttributes {
    public static void registerAttributes(EntityAttributeCreationEvent event) {
        event.put(ModEntities.ZERO.get(), ZeroEntity.createAttributes().build());
        event.put(ModEntities.IMITATER.get(), ImitaterEntity.createAttributes().build());
        event.put(ModEntities.SMILER.get(), SmilerEntity.createAttributes().build());
    }
}
