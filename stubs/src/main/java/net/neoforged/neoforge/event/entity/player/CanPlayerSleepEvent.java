// Stand-in for NeoForge's CanPlayerSleepEvent, written for World 0; only what World 0 and the stand-in game call.
package net.neoforged.neoforge.event.entity.player;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;

/** Posted when a player tries a bed; a problem left set at the end keeps the player awake. */
public class CanPlayerSleepEvent extends Event {
    private final ServerPlayer player;
    private Player.BedSleepingProblem problem;

    public CanPlayerSleepEvent(ServerPlayer player, Player.BedSleepingProblem problem) {
        this.player = player;
        this.problem = problem;
    }

    public ServerPlayer getEntity() {
        return player;
    }

    public Player.BedSleepingProblem getProblem() {
        return problem;
    }

    public void setProblem(Player.BedSleepingProblem problem) {
        this.problem = problem;
    }
}
