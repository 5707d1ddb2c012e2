// Stand-in for FML's @EventBusSubscriber, written for World 0: the loader registers the class's static
// @SubscribeEvent methods on the bus their events belong to.
package net.neoforged.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.neoforged.api.distmarker.Dist;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface EventBusSubscriber {
    String modid();

    /** The sides it is registered on. */
    Dist[] value() default {Dist.CLIENT, Dist.DEDICATED_SERVER};
}
