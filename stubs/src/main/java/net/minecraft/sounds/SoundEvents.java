// Stand-in for Minecraft's SoundEvents, written for World 0; only the sounds World 0 plays.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent AMBIENT_CAVE = register("ambient.cave");
    public static final SoundEvent BUCKET_EMPTY = register("item.bucket.empty");
    public static final SoundEvent BUCKET_EMPTY_LAVA = register("item.bucket.empty_lava");
    public static final SoundEvent ENDERMAN_AMBIENT = register("entity.enderman.ambient");
    public static final SoundEvent ENDERMAN_SCREAM = register("entity.enderman.scream");
    public static final SoundEvent ENDERMAN_TELEPORT = register("entity.enderman.teleport");
    public static final SoundEvent NETHERRACK_BREAK = register("block.netherrack.break");
    public static final SoundEvent PLAYER_HURT = register("entity.player.hurt");
    public static final SoundEvent PORTAL_AMBIENT = register("block.portal.ambient");
    public static final SoundEvent SOUL_ESCAPE = register("particle.soul_escape");
    public static final SoundEvent STONE_BREAK = register("block.stone.break");
    public static final SoundEvent STONE_PLACE = register("block.stone.place");
    public static final SoundEvent ZOMBIE_STEP = register("entity.zombie.step");

    /**
     * Unlike Minecraft's SoundEvents, this stub only builds the record and puts nothing in the
     * sound event registry.
     */
    private static SoundEvent register(String name) {
        return new SoundEvent(ResourceLocation.withDefaultNamespace(name));
    }
}
