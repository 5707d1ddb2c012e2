// Stand-in for Minecraft's ServerPlayer, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.server.level;

import com.mojang.authlib.GameProfile;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.player.Player;

/** A player on the server. Each message it receives is printed with the player's name and its colour. */
public class ServerPlayer extends Player {
    private final MinecraftServer server;

    public ServerPlayer(MinecraftServer server, ServerLevel level, GameProfile gameProfile) {
        super(level, gameProfile);
        this.server = server;
    }

    public ServerLevel serverLevel() {
        return (ServerLevel) level();
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    @Override
    public void sendSystemMessage(Component message) {
        String color = message.getColor() == null ? "" : ", " + message.getColor();
        System.out.println("[to " + this + color + "] " + message.getString());
    }

    /** A dead player stays in the world until it respawns. */
    @Override
    protected void die(DamageSource source) {
        server.getPlayerList().broadcastSystemMessage(Component.literal(this + " was killed by " + source.type()), false);
    }

    /** Back at spawn with full health and food. */
    public void respawn() {
        setHealth(getMaxHealth());
        getFoodData().setFoodLevel(20);
        getFoodData().setSaturation(5.0F);
        moveTo(0.5, -60.0, 0.5, 0.0F, 0.0F);
        System.out.println(this + " respawned at spawn");
    }
}
