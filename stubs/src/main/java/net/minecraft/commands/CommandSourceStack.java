// Stand-in for Minecraft's CommandSourceStack, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.commands;

import java.util.function.Supplier;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;

/** Who runs a command: a player, with that player's operator level. */
public class CommandSourceStack {
    private final ServerPlayer player;
    private final int permissionLevel;

    public CommandSourceStack(ServerPlayer player, int permissionLevel) {
        this.player = player;
        this.permissionLevel = permissionLevel;
    }

    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    public ServerLevel getLevel() {
        return player.serverLevel();
    }

    public MinecraftServer getServer() {
        return player.getServer();
    }

    /** With allowLogging, the other operators online see it too, in grey, as "[Name: text]". */
    public void sendSuccess(Supplier<Component> message, boolean allowLogging) {
        Component text = message.get();
        player.sendSystemMessage(text);
        if (allowLogging) {
            for (ServerPlayer other : getServer().getPlayerList().getPlayers()) {
                if (other != player && getServer().getPlayerList().getPermissionLevel(other) >= 2) {
                    other.sendSystemMessage(Component.literal("[" + player + ": " + text.getString() + "]").withStyle(ChatFormatting.GRAY));
                }
            }
        }
    }

    public void sendFailure(Component message) {
        player.sendSystemMessage(message.withStyle(ChatFormatting.RED));
    }
}
