/*
 * Listens to server chat and, once this level's ZeroWorldState reports Zero unlocked or dev mode
 * is on, answers four exact phrases. Each answer is a server-wide message from Zero, and two
 * phrases add effects: lightning plus a Zero spawned behind the speaker, or a hunger drain. The
 * handler does not cancel the chat event, so the player's own message is still sent.
 */
package com.obmetra.world0;

import com.obmetra.world0.command.ZeroExtraCommands;
import com.obmetra.world0.entity.ZeroEntity;

import java.util.Locale;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntitySpawnReason;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.ServerChatEvent;

public class ZeroChatEvents {

    @SubscribeEvent
    public void onServerChat(ServerChatEvent event) {
        ServerPlayer player = event.getPlayer();
        ServerLevel level = player.serverLevel();
        ZeroWorldState state = ZeroWorldState.get(level);

        // Trimming and lower-casing with the ROOT locale lets " Can You See Me " match its case
        // label, but the spaces between words must still match exactly.
        String msg = event.getRawText().trim().toLowerCase(Locale.ROOT);

        boolean devMode = ZeroExtraCommands.isDevMode();
        // Dev mode lets the phrases work even before Zero is unlocked.
        if (!state.isZeroUnlocked() && !devMode) {
            return;
        }

        switch (msg) {
            case "zero" -> handleZero(level);
            case "why" -> handleWhy(level);
            case "can you see me" -> handleCanYouSeeMe(player, level);
            case "die" -> handleDie(player, level);
            default -> {}
        }
    }

    private void handleZero(ServerLevel level) {
        replyZero(level, "Do not delay the inevitable.");
    }

    private void handleWhy(ServerLevel level) {
        replyZero(level, "Leave.");
    }

    private void handleCanYouSeeMe(ServerPlayer player, ServerLevel level) {
        replyZero(level, "Yes.");
        strikeLightning(player, level);
        spawnZeroBehindPlayer(player, level, 2.0);
    }

    private void handleDie(ServerPlayer player, ServerLevel level) {
        replyZero(level, "NEVER.");
        // Food level 1 with zero saturation leaves the player one point from starving, which stops
        // sprinting and natural regeneration.
        player.getFoodData().setFoodLevel(1);
        player.getFoodData().setSaturation(0.0f);
    }

    /**
     * The message goes to every player on the server, not just the sender, and false shows it in
     * chat rather than on the action bar.
     */
    private void replyZero(ServerLevel level, String text) {
        level.getServer().getPlayerList().broadcastSystemMessage(
                Component.literal("<Zero> " + text),
                false
        );
    }

    private void strikeLightning(ServerPlayer player, ServerLevel level) {
        // create can return null, which the check handles, and the bolt is placed at the player's
        // exact position.
        LightningBolt lightning = EntityType.LIGHTNING_BOLT.create(level, EntitySpawnReason.EVENT);
        if (lightning != null) {
            lightning.moveTo(player.getX(), player.getY(), player.getZ());
            level.addFreshEntity(lightning);
        }
    }

    private void spawnZeroBehindPlayer(ServerPlayer player, ServerLevel level, double distanceBehind) {
        Vec3 look = player.getLookAngle();
        Vec3 flatLook = new Vec3(look.x, 0.0, look.z);

        // Looking straight up or down leaves almost no horizontal direction, so a fixed +Z
        // direction is used instead of normalising a near-zero vector.
        if (flatLook.lengthSqr() < 0.0001) {
            flatLook = new Vec3(0.0, 0.0, 1.0);
        }

        flatLook = flatLook.normalize();

        // Subtracting the unit look direction places Zero behind the player. For example, a player
        // facing +X with distance 2 gives spawnX = playerX - 2, the same Y, and the same Z.
        double spawnX = player.getX() - flatLook.x * distanceBehind;
        double spawnY = player.getY();
        double spawnZ = player.getZ() - flatLook.z * distanceBehind;

        ZeroEntity zero = new ZeroEntity(ModEntities.ZERO.get(), level);
        // Zero takes the player's yaw, so it faces the same way and looks at the player's back.
        zero.moveTo(spawnX, spawnY, spawnZ, player.getYRot(), 0.0f);
        level.addFreshEntity(zero);
    }
}
