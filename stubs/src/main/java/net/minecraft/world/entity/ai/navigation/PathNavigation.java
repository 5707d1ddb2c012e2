// Stand-in for Minecraft's PathNavigation, written for World 0: it prints where a mob is sent; the
// stand-in game doesn't walk it there.
package net.minecraft.world.entity.ai.navigation;

import java.util.Locale;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;

public class PathNavigation {
    private final Mob mob;

    public PathNavigation(Mob mob) {
        this.mob = mob;
    }

    public boolean moveTo(Entity target, double speed) {
        System.out.println(String.format(Locale.ROOT, "%s sent toward %s at (%.2f, %.2f, %.2f), speed %.2f",
                mob, target, target.getX(), target.getY(), target.getZ(), speed));
        return true;
    }
}
