// Stand-in for Minecraft's MinecraftServer, written for World 0: the server of the stand-in game, with
// one flat overworld kept in GAME_DIR/world.
package net.minecraft.server;

import com.mojang.authlib.GameProfile;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.UUID;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.HolderLookup;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.players.PlayerList;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.ServerChatEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class MinecraftServer {
    private final boolean singleplayer;
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();
    private final CommandDispatcher<CommandSourceStack> commands = new CommandDispatcher<>();

    /** Loads the world, then lets mods register their commands, as a starting server does. */
    public MinecraftServer(Path gameDir, long seed, boolean singleplayer) throws IOException {
        this.singleplayer = singleplayer;
        this.overworld = new ServerLevel(this, seed, gameDir.resolve("world"), new HolderLookup.Provider() {
        });
        overworld.load();
        NeoForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    public ServerLevel overworld() {
        return overworld;
    }

    /** Null for a dimension the stand-in doesn't have. */
    public ServerLevel getLevel(ResourceKey<Level> dimension) {
        return Level.OVERWORLD.equals(dimension) ? overworld : null;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }

    /** True for the integrated server of a singleplayer game, false for a dedicated server. */
    public boolean isSingleplayer() {
        return singleplayer;
    }

    public CommandDispatcher<CommandSourceStack> getCommands() {
        return commands;
    }

    /** A player with an offline-mode id joins at spawn. */
    public ServerPlayer join(String name, boolean slimSkin, int permissionLevel) {
        UUID id = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
        ServerPlayer player = new ServerPlayer(this, overworld, new GameProfile(id, name, slimSkin));
        playerList.placeNewPlayer(player, permissionLevel);
        return player;
    }

    public void tick() {
        overworld.tick();
        NeoForge.EVENT_BUS.post(new ServerTickEvent.Post(this));
    }

    public CommandSourceStack createCommandSourceStack(ServerPlayer player) {
        return new CommandSourceStack(player, playerList.getPermissionLevel(player));
    }

    /** Runs a command typed by the player, without its '/'; what goes wrong is told to the player in red. */
    public void runCommand(ServerPlayer player, String command) {
        CommandSourceStack source = createCommandSourceStack(player);
        try {
            commands.execute(command, source);
        } catch (CommandSyntaxException e) {
            source.sendFailure(Component.literal(e.getMessage()));
        } catch (RuntimeException e) {
            source.sendFailure(Component.literal("An unexpected error occurred trying to execute that command: " + e));
        }
    }

    /** Mods see the line first and may cancel it; otherwise every player gets it. */
    public void chat(ServerPlayer player, String text) {
        if (!NeoForge.EVENT_BUS.post(new ServerChatEvent(player, text)).isCanceled()) {
            playerList.broadcastSystemMessage(Component.literal("<" + player + "> " + text), false);
        }
    }

    public void save() throws IOException {
        overworld.save();
        System.out.println("Saved the world");
    }
}
