// Stand-in for Minecraft's PlayerList, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/** The players online, and each one's operator level. */
public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();
    private final Map<UUID, Integer> permissionLevels = new HashMap<>();

    public List<ServerPlayer> getPlayers() {
        return List.copyOf(players);
    }

    /** Null when that player isn't online. */
    public ServerPlayer getPlayer(UUID uuid) {
        return players.stream().filter(player -> player.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public ServerPlayer getPlayerByName(String name) {
        return players.stream().filter(player -> player.getGameProfile().getName().equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    public int getPermissionLevel(ServerPlayer player) {
        return permissionLevels.getOrDefault(player.getUUID(), 0);
    }

    public void broadcastSystemMessage(Component message, boolean overlay) {
        for (ServerPlayer player : getPlayers()) {
            player.sendSystemMessage(message);
        }
    }

    /** The player enters the world at spawn and everyone is told. */
    public void placeNewPlayer(ServerPlayer player, int permissionLevel) {
        permissionLevels.put(player.getUUID(), permissionLevel);
        player.moveTo(0.5, -60.0, 0.5, 0.0F, 0.0F);
        players.add(player);
        player.serverLevel().addFreshEntity(player);
        broadcastSystemMessage(Component.literal(player + " joined the game").withStyle(ChatFormatting.YELLOW), false);
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
        player.discard();
        broadcastSystemMessage(Component.literal(player + " left the game").withStyle(ChatFormatting.YELLOW), false);
    }
}
