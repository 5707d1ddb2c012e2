// Stand-in for Minecraft's ClientPacketListener, written for World 0: the client's connection, which in
// the stand-in's one process reads the player list of the server it joined.
package net.minecraft.client.multiplayer;

import java.util.UUID;

import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

public class ClientPacketListener {
    private final MinecraftServer server;

    public ClientPacketListener(MinecraftServer server) {
        this.server = server;
    }

    /** Null for a player who isn't online. */
    public PlayerInfo getPlayerInfo(UUID uuid) {
        ServerPlayer player = server.getPlayerList().getPlayer(uuid);
        return player == null ? null : new PlayerInfo(player.getGameProfile());
    }
}
