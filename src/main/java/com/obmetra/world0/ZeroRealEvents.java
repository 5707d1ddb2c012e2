/*
 * Runs scripted scare events around players on a Minecraft server: it spawns silent figures near
 * them, rewrites nearby blocks, deals magic damage and sends chat lines. Figures are built through
 * lookups that return null on any failure, so each trigger either returns early or goes on without
 * its figure. Echo figures are the only ones followed over time: triggerEchoPlayer records an
 * entry in ACTIVE_ECHO_EVENTS, and update, called with an advancing tick counter, turns each echo
 * toward its target once and later removes it. Per-player moon context stored by
 * setMoonCorruptionContext gates and boosts the events; without it the phase is read from
 * ZeroWorldState by reflection.
 */
package com.obmetra.world0;

import com.obmetra.world0.entity.ImitaterEntity;
import com.obmetra.world0.entity.SmilerEntity;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.AttributeInstance;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

/**
 * Has only static members, so all state is the two maps and lastUpdateTick, shared by every caller
 * on the server.
 */
public class ZeroRealEvents {

    /**
     * Keyed by the echo entity's UUID. Entries are added by triggerEchoPlayer and removed only
     * inside update.
     */
    private static final Map<UUID, ActiveEchoEvent> ACTIVE_ECHO_EVENTS = new HashMap<>();

    /**
     * Keyed by player UUID. A later setMoonCorruptionContext call replaces the earlier entry.
     * While an entry exists, getMoonPhase, isZeroBoosted and isImitaterBoosted never probe the
     * world state.
     */
    private static final Map<UUID, MoonCorruptionContext> PLAYER_MOON_CONTEXT = new HashMap<>();

    /**
     * Thresholds are compared with >=. For example, phase 3 allows the smiler and boosts Zero, but
     * does not boost the Imitater until phase 4.
     */
    private static final int SMILER_UNLOCK_PHASE = 2;
    private static final int ZERO_BOOST_PHASE = 3;
    private static final int IMITATER_BOOST_PHASE = 4;

    /**
     * The counter of the last update, so a forced echo is timed on the same counter.
     */
    private static int lastUpdateTick = 0;

    /**
     * Checks run in a fixed order for each entry. A missing or dead target discards the echo and
     * drops the entry. A missing level or echo only drops the entry. Otherwise the echo turns to
     * face the target once at turnTick and is removed at despawnTick with a teleport sound.
     */
    public static void update(MinecraftServer server, int currentTick) {
        lastUpdateTick = currentTick;

        // An explicit iterator is needed because entries are removed mid-loop; removing through
        // the map itself would throw ConcurrentModificationException.
        Iterator<Map.Entry<UUID, ActiveEchoEvent>> iterator = ACTIVE_ECHO_EVENTS.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<UUID, ActiveEchoEvent> entry = iterator.next();
            ActiveEchoEvent active = entry.getValue();

            ServerPlayer target = server.getPlayerList().getPlayer(active.targetPlayerUuid);

            // Only this branch discards the entity itself, because the target is gone while the
            // echo may still stand in a loaded level.
            if (target == null || !target.isAlive()) {
                discardEcho(server, active);
                iterator.remove();
                continue;
            }

            ServerLevel level = server.getLevel(active.dimension);
            if (level == null) {
                iterator.remove();
                continue;
            }

            Entity echo = level.getEntity(active.echoEntityUuid);

            if (echo == null || !echo.isAlive()) {
                iterator.remove();
                continue;
            }

            // The flag makes the snap happen once. Since the echo was spawned with AI off, it then
            // keeps that rotation until it despawns.
            if (!active.turnedToFacePlayer && currentTick >= active.turnTick) {
                forceLookAtPlayer(echo, target);
                active.turnedToFacePlayer = true;
            }

            // despawnTick is always later than turnTick because the stare duration is positive. If
            // the counter jumps past both in one call, the turn and the removal happen in the same
            // pass.
            if (currentTick >= active.despawnTick) {
                level.playSound(
                        null,
                        echo.getX(),
                        echo.getY(),
                        echo.getZ(),
                        SoundEvents.ENDERMAN_TELEPORT,
                        SoundSource.HOSTILE,
                        0.8F,
                        0.55F
                );
                echo.discard();
                iterator.remove();
            }
        }
    }

    /**
     * Stores a fresh snapshot for the player; the stored phase and flags take effect on the next
     * boost or gating check.
     */
    public static void setMoonCorruptionContext(ServerPlayer player, int phase, boolean zeroBoosted, boolean imitaterBoosted, int currentTick) {
        PLAYER_MOON_CONTEXT.put(
                player.getUUID(),
                new MoonCorruptionContext(phase, zeroBoosted, imitaterBoosted, currentTick)
        );
    }

    /**
     * Spawns a frozen, invulnerable, gravity-free Imitater at the block centre, tied to
     * mimicSource's UUID and angled slightly away from the target, then registers it for update.
     * If creation or adding fails, nothing is registered. Example: currentTick 1000 and a random
     * draw of 3 give turnTick 1011 and despawnTick 1051, or 1091 when boosted.
     */
    public static void triggerEchoPlayer(ServerPlayer target, ServerPlayer mimicSource, BlockPos spawnPos, int currentTick) {
        ServerLevel level = target.serverLevel();

        Entity echo = createImitaterEntity(level);
        if (echo == null) {
            return;
        }

        // Adding 0.5 centres the figure on the block in X and Z; Y stays at the block's floor.
        double x = spawnPos.getX() + 0.5;
        double y = spawnPos.getY();
        double z = spawnPos.getZ() + 0.5;

        echo.moveTo(x, y, z, 0.0F, 0.0F);
        echo.setSilent(true);
        echo.setInvulnerable(true);
        echo.setNoGravity(true);

        echo.setCustomName(null);
        echo.setCustomNameVisible(false);

        // moveTo left yaw at 0, so body and head start at 0 here; applySlightOffAngleLook
        // overwrites all three rotations just below.
        if (echo instanceof ImitaterEntity imitater) {
            imitater.setMimicPlayerUuid(mimicSource.getUUID());
            imitater.setNoAi(true);

            imitater.setYBodyRot(echo.getYRot());
            imitater.setYHeadRot(echo.getYRot());

            applyImitaterPhaseBoost(imitater, target);
        } else if (echo instanceof Mob mob) {
            mob.setNoAi(true);
            mob.setYBodyRot(echo.getYRot());
            mob.setYHeadRot(echo.getYRot());

            applyImitaterPhaseBoost(mob, target);
        }

        // Must run after moveTo, because the angle is measured from the entity's final position.
        applySlightOffAngleLook(echo, target, level);

        // Returning before registration keeps update from ever tracking an entity that is not in
        // the world.
        boolean added = level.addFreshEntity(echo);
        if (!added) {
            return;
        }

        level.playSound(
                null,
                x,
                y,
                z,
                SoundEvents.SOUL_ESCAPE,
                SoundSource.AMBIENT,
                0.7F,
                0.7F
        );

        // nextInt(8) yields 0 to 7, so the turn comes 8 to 15 ticks after spawning.
        int turnDelay = 8 + level.random.nextInt(8);
        int stareDuration = isImitaterBoosted(target) ? 80 : 40;

        ACTIVE_ECHO_EVENTS.put(
                echo.getUUID(),
                new ActiveEchoEvent(
                        echo.getUUID(),
                        target.getUUID(),
                        mimicSource.getUUID(),
                        level.dimension(),
                        currentTick + turnDelay,
                        currentTick + turnDelay + stareDuration
                )
        );
    }

    /**
     * Spawns Zero 12 blocks straight above the player, silent, boosted when the phase allows, and
     * facing down at them. It is not tracked, so it is left to its own behaviour.
     */
    public static void triggerSkyStalk(ServerPlayer player, int currentTick) {
        ServerLevel level = player.serverLevel();

        Entity zero = createZeroEntity(level);
        if (zero == null) {
            return;
        }

        double spawnX = player.getX();
        double spawnY = player.getY() + 12.0;
        double spawnZ = player.getZ();

        zero.moveTo(spawnX, spawnY, spawnZ, 0.0F, 0.0F);
        zero.setSilent(true);

        if (zero instanceof Mob mob) {
            applyZeroPhaseBoost(mob, player);
        }

        level.addFreshEntity(zero);
        // The rotation is computed from the entity's set position, so it is the same whether
        // applied before or after adding.
        forceLookAtPlayer(zero, player);
    }

    /**
     * Forwards to the single-argument overload.
     */
    public static void triggerApproachStalk(ServerPlayer player, int currentTick) {
        triggerApproachStalk(player);
    }

    /**
     * Spawns Zero up to 8 blocks away in X and Z at the player's height, then turns its AI and
     * gravity on and paths it toward the player at speed 1.45 when boosted or 1.0 otherwise.
     */
    public static void triggerApproachStalk(ServerPlayer player) {
        ServerLevel level = player.serverLevel();

        Entity zero = createZeroEntity(level);
        if (zero == null) {
            return;
        }

        // randomOffset gives a value in [-4, 4); doubling it widens that to [-8, 8). A draw of
        // 0.75 gives -4 + 6 = 2, so the offset is 4.
        double offsetX = randomOffset(level) * 2.0;
        double offsetZ = randomOffset(level) * 2.0;

        double spawnX = player.getX() + offsetX;
        double spawnY = player.getY();
        double spawnZ = player.getZ() + offsetZ;

        zero.moveTo(spawnX, spawnY, spawnZ, 0.0F, 0.0F);
        zero.setSilent(true);

        if (zero instanceof Mob mob) {
            applyZeroPhaseBoost(mob, player);
        }

        level.addFreshEntity(zero);
        forceLookAtPlayer(zero, player);

        if (zero instanceof Mob mob) {
            // Explicitly clears both flags so the mob falls and can follow the path set on the
            // next line.
            mob.setNoGravity(false);
            mob.setNoAi(false);

            mob.getNavigation().moveTo(player, isZeroBoosted(player) ? 1.45D : 1.0D);
        }
    }

    /**
     * Samples up to 10 random positions in a 7 by 3 by 7 box around the player's feet and destroys
     * the first non-air block whose destroy speed is not negative, with no drops. Blocks with
     * negative destroy speed, such as bedrock, are skipped. If all samples miss, nothing happens
     * and no sound plays.
     */
    public static void triggerBreakNearbyBlocks(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos center = player.blockPosition();

        for (int i = 0; i < 10; i++) {
            BlockPos pos = center.offset(
                    level.random.nextInt(7) - 3,
                    level.random.nextInt(3) - 1,
                    level.random.nextInt(7) - 3
            );

            if (!level.getBlockState(pos).isAir() && level.getBlockState(pos).getDestroySpeed(level, pos) >= 0.0F) {
                level.destroyBlock(pos, false);

                level.playSound(
                        null,
                        pos,
                        SoundEvents.STONE_BREAK,
                        SoundSource.BLOCKS,
                        1.0F,
                        0.8F
                );

                return;
            }
        }
    }

    /**
     * Builds a glowstone frame 3 wide and 4 tall in the X-Y plane, starting 2 blocks east and
     * south of the player. The column loop and the row loop both set the four corners. Any blocks
     * in those spots are overwritten.
     */
    public static void triggerGlowstonePortal(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos base = player.blockPosition().offset(2, 0, 2);

        for (int y = 0; y <= 3; y++) {
            // Flag 3 both notifies neighbouring blocks and sends the change to clients.
            level.setBlock(base.offset(0, y, 0), Blocks.GLOWSTONE.defaultBlockState(), 3);
            level.setBlock(base.offset(2, y, 0), Blocks.GLOWSTONE.defaultBlockState(), 3);
        }

        for (int x = 0; x <= 2; x++) {
            level.setBlock(base.offset(x, 0, 0), Blocks.GLOWSTONE.defaultBlockState(), 3);
            level.setBlock(base.offset(x, 3, 0), Blocks.GLOWSTONE.defaultBlockState(), 3);
        }

        level.playSound(
                null,
                base,
                SoundEvents.PORTAL_AMBIENT,
                SoundSource.BLOCKS,
                1.2F,
                0.7F
        );
    }

    /**
     * Spawns Zero 2 blocks behind the player along their horizontal facing, then deals magic
     * damage of 10 when boosted or 6 otherwise. The damage is dealt even if the figure could not
     * be created.
     */
    public static void triggerHitAndLeave(ServerPlayer player, int currentTick) {
        ServerLevel level = player.serverLevel();

        Entity zero = createZeroEntity(level);
        if (zero != null) {
            // The look vector is normalised in 3D but only X and Z are used, so a steep pitch
            // shortens the offset. Looking 60 degrees up or down leaves a horizontal part of 0.5,
            // which places Zero 1 block behind.
            Vec3 look = player.getLookAngle().normalize();
            double x = player.getX() - look.x * 2.0;
            double y = player.getY();
            double z = player.getZ() - look.z * 2.0;

            zero.moveTo(x, y, z, 0.0F, 0.0F);
            zero.setSilent(true);

            if (zero instanceof Mob mob) {
                applyZeroPhaseBoost(mob, player);
            }

            level.addFreshEntity(zero);
            forceLookAtPlayer(zero, player);
        }

        player.hurt(level.damageSources().magic(), isZeroBoosted(player) ? 10.0F : 6.0F);

        level.playSound(
                null,
                player.blockPosition(),
                SoundEvents.PLAYER_HURT,
                SoundSource.HOSTILE,
                1.5F,
                0.7F
        );
    }

    /**
     * Spawns Zero 6 blocks ahead along the look direction, turns it to face the player and plays a
     * sound. It then discards the figure in the same call, so it is gone before the method
     * returns.
     */
    public static void triggerLookAndVanish(ServerPlayer player, int currentTick) {
        ServerLevel level = player.serverLevel();

        Entity zero = createZeroEntity(level);
        if (zero == null) {
            return;
        }

        Vec3 look = player.getLookAngle().normalize();
        double x = player.getX() + look.x * 6.0;
        double y = player.getY();
        double z = player.getZ() + look.z * 6.0;

        zero.moveTo(x, y, z, 0.0F, 0.0F);
        zero.setSilent(true);

        if (zero instanceof Mob mob) {
            applyZeroPhaseBoost(mob, player);
        }

        level.addFreshEntity(zero);
        forceLookAtPlayer(zero, player);

        level.playSound(
                null,
                x,
                y,
                z,
                SoundEvents.ENDERMAN_AMBIENT,
                SoundSource.HOSTILE,
                1.5F,
                0.5F
        );

        zero.discard();
    }

    /**
     * Places netherrack on a random block in the 5 by 5 layer under the player's feet, replacing
     * whatever is there, including air.
     */
    public static void triggerRandomNetherrack(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = player.blockPosition().offset(
                level.random.nextInt(5) - 2,
                -1,
                level.random.nextInt(5) - 2
        );

        level.setBlock(pos, Blocks.NETHERRACK.defaultBlockState(), 3);

        level.playSound(
                null,
                pos,
                SoundEvents.NETHERRACK_BREAK,
                SoundSource.BLOCKS,
                1.0F,
                0.8F
        );
    }

    /**
     * Each call sends a new random UUID in brackets as a system message.
     */
    public static void triggerBookUuid(ServerPlayer player) {
        UUID uuid = UUID.randomUUID();

        player.sendSystemMessage(
                Component.literal("[" + uuid + "]")
        );
    }

    /**
     * Clears up to 8 random non-air blocks in the 5 by 5 layer under the player's feet. Samples
     * can repeat, so fewer distinct blocks may vanish. The sound plays even when nothing was
     * removed.
     */
    public static void triggerDisappearBlocks(ServerPlayer player, int currentTick) {
        ServerLevel level = player.serverLevel();
        BlockPos center = player.blockPosition();

        for (int i = 0; i < 8; i++) {
            BlockPos pos = center.offset(
                    level.random.nextInt(5) - 2,
                    -1,
                    level.random.nextInt(5) - 2
            );

            if (!level.getBlockState(pos).isAir()) {
                level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
            }
        }

        level.playSound(
                null,
                center,
                SoundEvents.ENDERMAN_TELEPORT,
                SoundSource.BLOCKS,
                1.0F,
                0.5F
        );
    }

    public static void triggerBlackoutMessage(ServerPlayer player) {
        player.sendSystemMessage(
                Component.literal("<Zero> Everything goes dark.")
        );
    }

    /**
     * The text is only sent as a chat line; no exception is thrown and the connection is not
     * touched.
     */
    public static void triggerFakeError(ServerPlayer player) {
        player.sendSystemMessage(
                Component.literal("Internal Exception: java.lang.NullPointerException")
        );
    }

    /**
     * Only a chat line; no ban or disconnect is performed.
     */
    public static void triggerFakeBan(ServerPlayer player) {
        player.sendSystemMessage(
                Component.literal("Connection Lost: You are banned from this server.")
        );
    }

    public static void triggerFakeCrash(ServerPlayer player) {
        player.sendSystemMessage(
                Component.literal("Fatal Error: Rendering Overload Detected")
        );
    }

    /**
     * Places a water source two blocks above the block at the player's feet, replacing that block.
     */
    public static void triggerWaterAbove(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = player.blockPosition().above(2);

        level.setBlock(pos, Blocks.WATER.defaultBlockState(), 3);

        level.playSound(
                null,
                pos,
                SoundEvents.BUCKET_EMPTY,
                SoundSource.BLOCKS,
                1.0F,
                1.0F
        );
    }

    /**
     * Places a lava source two blocks above the player's feet, replacing that block.
     */
    public static void triggerLavaAbove(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos pos = player.blockPosition().above(2);

        level.setBlock(pos, Blocks.LAVA.defaultBlockState(), 3);

        level.playSound(
                null,
                pos,
                SoundEvents.BUCKET_EMPTY_LAVA,
                SoundSource.BLOCKS,
                1.0F,
                1.0F
        );
    }

    /**
     * Places lava on the blocks east and west of the player's feet, replacing whatever is there.
     */
    public static void triggerLavaCast(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos center = player.blockPosition();

        level.setBlock(center.offset(1, 0, 0), Blocks.LAVA.defaultBlockState(), 3);
        level.setBlock(center.offset(-1, 0, 0), Blocks.LAVA.defaultBlockState(), 3);

        level.playSound(
                null,
                center,
                SoundEvents.BUCKET_EMPTY_LAVA,
                SoundSource.BLOCKS,
                1.0F,
                0.8F
        );
    }

    /**
     * Lays a 3 by 3 bedrock slab three blocks above the player's feet, centred on them.
     */
    public static void triggerBedrockSkyCage(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos base = player.blockPosition().above(3);

        for (int x = -1; x <= 1; x++) {
            for (int z = -1; z <= 1; z++) {
                level.setBlock(base.offset(x, 0, z), Blocks.BEDROCK.defaultBlockState(), 3);
            }
        }

        level.playSound(
                null,
                base,
                SoundEvents.STONE_PLACE,
                SoundSource.BLOCKS,
                1.2F,
                0.5F
        );
    }

    /**
     * Below SMILER_UNLOCK_PHASE, this only sends the blackout line. Otherwise it places a Smiler 2
     * blocks ahead, falling back to Zero, then screams, deals 24 damage when boosted or 18
     * otherwise, and sends a chat line. The damage and sound happen even when no figure could be
     * created.
     */
    public static void triggerScreamAmbush(ServerPlayer player, int currentTick) {
        if (!isSmilerAllowed(player)) {
            triggerBlackoutMessage(player);
            return;
        }

        ServerLevel level = player.serverLevel();

        Vec3 look = player.getLookAngle().normalize();
        double distance = 2.0D;

        double x = player.getX() + look.x * distance;
        double y = player.getY();
        double z = player.getZ() + look.z * distance;

        BlockPos spawnPos = BlockPos.containing(x, y, z);

        // Raises the figure by one block when the floored spawn block is solid, so it is not
        // placed inside it.
        if (!level.getBlockState(spawnPos).canBeReplaced()) {
            y += 1.0D;
        }

        Entity smiler = createSmilerEntity(level);
        if (smiler == null) {
            smiler = createZeroEntity(level);
        }

        if (smiler != null) {
            // A yaw of the player's yaw plus 180 points the figure back toward the player.
            // forceLookAtPlayer below then sets the exact angle once it is in the world.
            smiler.moveTo(x + 0.5, y, z + 0.5, player.getYRot() + 180.0F, 0.0F);

            smiler.setSilent(true);

            if (smiler instanceof SmilerEntity smilerEntity) {
                smilerEntity.setNoAi(true);
                // The lifetime is 80 ticks when boosted and 50 otherwise, and the same boost flag
                // sets the enhanced state on the next lines.
                smilerEntity.setLifetimeTicks(isZeroBoosted(player) ? 80 : 50);
                smilerEntity.setStareTarget(player.getUUID());
                smilerEntity.setPhaseEnhanced(isZeroBoosted(player));
            } else if (smiler instanceof Mob mob) {
                mob.setNoAi(true);
                applySmilerVisualBoost(mob, player);
            }

            smiler.setInvulnerable(true);

            level.addFreshEntity(smiler);
            forceLookAtPlayer(smiler, player);
        }

        level.playSound(
                null,
                x,
                y,
                z,
                SoundEvents.ENDERMAN_SCREAM,
                SoundSource.HOSTILE,
                3.0F,
                0.7F
        );

        float damage = isZeroBoosted(player) ? 24.0F : 18.0F;
        player.hurt(level.damageSources().magic(), damage);

        player.sendSystemMessage(Component.literal("<Zero> LOOK AT ME."));
    }

    /**
     * Only marks the fallback mob as persistent, so it is not removed by natural despawning.
     */
    private static void applySmilerVisualBoost(Mob mob, ServerPlayer player) {
        mob.setPersistenceRequired();
    }

    /**
     * Only raises base values to a floor and never lowers them. Example: a base speed of 0.30
     * becomes 0.40, while 0.50 stays as it is. The mob is also made persistent.
     */
    private static void applyZeroPhaseBoost(Mob mob, ServerPlayer player) {
        if (!isZeroBoosted(player)) {
            return;
        }

        mob.setPersistenceRequired();

        AttributeInstance movement = mob.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movement != null && movement.getBaseValue() < 0.40D) {
            movement.setBaseValue(0.40D);
        }

        AttributeInstance attack = mob.getAttribute(Attributes.ATTACK_DAMAGE);
        if (attack != null && attack.getBaseValue() < 10.0D) {
            attack.setBaseValue(10.0D);
        }

        AttributeInstance health = mob.getAttribute(Attributes.MAX_HEALTH);
        if (health != null && health.getBaseValue() < 40.0D) {
            health.setBaseValue(40.0D);
            // Heals the mob to its new maximum; without this it would keep its old current health
            // under the higher cap.
            mob.setHealth(mob.getMaxHealth());
        }
    }

    /**
     * Same floor-raising scheme as the Zero boost, with a speed floor of 0.38 and a health floor
     * of 30.
     */
    private static void applyImitaterPhaseBoost(Mob mob, ServerPlayer player) {
        if (!isImitaterBoosted(player)) {
            return;
        }

        mob.setPersistenceRequired();

        AttributeInstance movement = mob.getAttribute(Attributes.MOVEMENT_SPEED);
        if (movement != null && movement.getBaseValue() < 0.38D) {
            movement.setBaseValue(0.38D);
        }

        AttributeInstance health = mob.getAttribute(Attributes.MAX_HEALTH);
        if (health != null && health.getBaseValue() < 30.0D) {
            health.setBaseValue(30.0D);
            mob.setHealth(mob.getMaxHealth());
        }
    }

    private static boolean isSmilerAllowed(ServerPlayer player) {
        return getMoonPhase(player) >= SMILER_UNLOCK_PHASE;
    }

    /**
     * A stored context wins even when its flag is false: then only its phase counts, and the world
     * state is never consulted.
     */
    private static boolean isZeroBoosted(ServerPlayer player) {
        MoonCorruptionContext context = PLAYER_MOON_CONTEXT.get(player.getUUID());
        if (context != null) {
            return context.zeroBoosted || context.phase >= ZERO_BOOST_PHASE;
        }

        return getMoonPhase(player) >= ZERO_BOOST_PHASE;
    }

    private static boolean isImitaterBoosted(ServerPlayer player) {
        MoonCorruptionContext context = PLAYER_MOON_CONTEXT.get(player.getUUID());
        if (context != null) {
            return context.imitaterBoosted || context.phase >= IMITATER_BOOST_PHASE;
        }

        return getMoonPhase(player) >= IMITATER_BOOST_PHASE;
    }

    /**
     * A stored phase is clamped to at least 0. Without one, each listed getter is tried in order
     * and the first Number result wins, also clamped at 0. Any failure, or no match, yields 0.
     */
    private static int getMoonPhase(ServerPlayer player) {
        MoonCorruptionContext context = PLAYER_MOON_CONTEXT.get(player.getUUID());
        if (context != null) {
            return Math.max(0, context.phase);
        }

        // Without a stored context, probe the world state for any known phase getter.
        try {
            ZeroWorldState state = ZeroWorldState.get(player.serverLevel());

            String[] methodNames = {
                    "getMoonCorruptionPhase",
                    "getMoonPhase",
                    "getCorruptionPhase",
                    "getMoonCorruptionLevel",
                    "getCorruptionLevel"
            };

            for (String methodName : methodNames) {
                try {
                    // getMethod finds only public, no-argument methods, inherited ones included; a
                    // missing name throws and moves the loop on to the next name.
                    Method method = state.getClass().getMethod(methodName);
                    Object result = method.invoke(state);

                    if (result instanceof Number number) {
                        return Math.max(0, number.intValue());
                    }
                } catch (Exception ignored) {
                }
            }
        } catch (Exception ignored) {
        }

        return 0;
    }

    /**
     * Faces the entity toward the player's eyes, then turns it 15 to 35 degrees to a random side.
     * Subtracting 90 from the atan2 angle converts it to Minecraft yaw, where 0 faces +Z. Example:
     * a player straight toward +Z has dx 0 and dz 5, so atan2 gives 90 and the yaw is 0. The pitch
     * is negative when the player's eyes are higher.
     */
    private static void applySlightOffAngleLook(Entity entity, ServerPlayer player, ServerLevel level) {
        double dx = player.getX() - entity.getX();
        double dy = player.getEyeY() - entity.getEyeY();
        double dz = player.getZ() - entity.getZ();

        double horizontal = Math.sqrt(dx * dx + dz * dz);

        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) (-Math.toDegrees(Math.atan2(dy, horizontal)));

        float yawOffset = 15.0F + level.random.nextFloat() * 20.0F;

        if (level.random.nextBoolean()) {
            yawOffset = -yawOffset;
        }

        float finalYaw = yaw + yawOffset;

        entity.setYRot(finalYaw);
        entity.setXRot(pitch);

        if (entity instanceof Mob mob) {
            mob.setYHeadRot(finalYaw);
            mob.setYBodyRot(finalYaw);
        }
    }

    /**
     * Uses the same yaw and pitch as applySlightOffAngleLook without the random offset, and also
     * sets a mob's head and body so all three rotations agree.
     */
    private static void forceLookAtPlayer(Entity entity, ServerPlayer player) {
        double dx = player.getX() - entity.getX();
        double dy = player.getEyeY() - entity.getEyeY();
        double dz = player.getZ() - entity.getZ();

        double horizontal = Math.sqrt(dx * dx + dz * dz);

        float yaw = (float) (Math.toDegrees(Math.atan2(dz, dx)) - 90.0);
        float pitch = (float) (-Math.toDegrees(Math.atan2(dy, horizontal)));

        entity.setYRot(yaw);
        entity.setXRot(pitch);

        if (entity instanceof Mob mob) {
            mob.setYHeadRot(yaw);
            mob.setYBodyRot(yaw);
        }
    }

    /**
     * Discards the echo if its level and entity can still be found; otherwise it does nothing.
     */
    private static void discardEcho(MinecraftServer server, ActiveEchoEvent active) {
        ServerLevel level = server.getLevel(active.dimension);
        if (level == null) {
            return;
        }

        Entity echo = level.getEntity(active.echoEntityUuid);
        if (echo != null) {
            echo.discard();
        }
    }

    /**
     * Any exception while building the entity, including from the registry lookup, yields null.
     */
    private static Entity createImitaterEntity(ServerLevel level) {
        try {
            return new ImitaterEntity(ModEntities.IMITATER.get(), level);
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Looks up ModEntities.SMILER reflectively and unwraps it with get() if possible. It then
     * tries create(Level), and after that create(Level, EntitySpawnReason). Every failure along
     * the way ends in null, so callers must handle a missing entity.
     */
    private static Entity createSmilerEntity(ServerLevel level) {
        try {
            Class<?> modEntitiesClass = Class.forName("com.obmetra.world0.ModEntities");

            Field smilerField;
            Object smilerFieldValue;
            Object maybeEntityType;

            smilerField = modEntitiesClass.getDeclaredField("SMILER");
            smilerField.setAccessible(true);

            smilerFieldValue = smilerField.get(null);

            if (smilerFieldValue == null) {
                return null;
            }

            maybeEntityType = smilerFieldValue;

            // The field may hold a registry supplier rather than the type itself.
            try {
                // If the value has no public get(), it stays as the raw field value and must
                // itself be an EntityType.
                Method getMethod = smilerFieldValue.getClass().getMethod("get");
                maybeEntityType = getMethod.invoke(smilerFieldValue);
            } catch (Exception ignored) {
            }

            if (!(maybeEntityType instanceof EntityType<?> entityType)) {
                return null;
            }

            try {
                Method createMethod = entityType.getClass().getMethod("create", Level.class);
                Object created = createMethod.invoke(entityType, level);

                if (created instanceof Entity entity) {
                    return entity;
                }
            } catch (Exception ignored) {
            }

            // Newer versions require a spawn reason when creating entities.
            try {
                Class<?> spawnReasonClass = Class.forName("net.minecraft.world.entity.EntitySpawnReason");
                Object[] constants = spawnReasonClass.getEnumConstants();
                Object spawnReason = null;

                if (constants != null && constants.length > 0) {
                    for (Object constant : constants) {
                        String name = ((Enum<?>) constant).name();
                        // The first constant in declaration order whose name matches any of the
                        // three wins; if none matches, the first constant is used.
                        if (name.equals("EVENT") || name.equals("COMMAND") || name.equals("TRIGGERED")) {
                            spawnReason = constant;
                            break;
                        }
                    }

                    if (spawnReason == null) {
                        spawnReason = constants[0];
                    }
                }

                if (spawnReason == null) {
                    return null;
                }

                Method createMethod = entityType.getClass().getMethod("create", Level.class, spawnReasonClass);
                Object created = createMethod.invoke(entityType, level, spawnReason);

                if (created instanceof Entity entity) {
                    return entity;
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Picks the first other player in list order who is alive and not spectating, and places the
     * echo about 6 blocks ahead of the target. It uses lastUpdateTick so the turn and despawn
     * ticks match the counter update compares against. It returns true once a source is found,
     * even if the echo then fails to spawn.
     */
    public static boolean triggerDebugEchoPlayer(ServerPlayer target) {
        if (target.getServer() == null) {
            return false;
        }

        ServerPlayer mimicSource = null;

        for (ServerPlayer other : target.getServer().getPlayerList().getPlayers()) {
            if (other == target) {
                continue;
            }

            if (!other.isAlive() || other.isSpectator()) {
                continue;
            }

            mimicSource = other;
            break;
        }

        if (mimicSource == null) {
            return false;
        }

        Vec3 look = target.getLookAngle().normalize();
        double x = target.getX() + look.x * 6.0D;
        double y = target.getY();
        double z = target.getZ() + look.z * 6.0D;

        BlockPos spawnPos = BlockPos.containing(x, y, z);

        triggerEchoPlayer(target, mimicSource, spawnPos, lastUpdateTick);

        return true;
    }

    /**
     * Same reflective steps as createSmilerEntity, reading the ZERO field instead.
     */
    private static Entity createZeroEntity(ServerLevel level) {
        try {
            Class<?> modEntitiesClass = Class.forName("com.obmetra.world0.ModEntities");

            Field zeroField;
            Object zeroFieldValue;
            Object maybeEntityType;

            zeroField = modEntitiesClass.getDeclaredField("ZERO");
            zeroField.setAccessible(true);

            zeroFieldValue = zeroField.get(null);

            if (zeroFieldValue == null) {
                return null;
            }

            maybeEntityType = zeroFieldValue;

            // The field may hold a registry supplier rather than the type itself.
            try {
                Method getMethod = zeroFieldValue.getClass().getMethod("get");
                maybeEntityType = getMethod.invoke(zeroFieldValue);
            } catch (Exception ignored) {
            }

            if (!(maybeEntityType instanceof EntityType<?> entityType)) {
                return null;
            }

            try {
                Method createMethod = entityType.getClass().getMethod("create", Level.class);
                Object created = createMethod.invoke(entityType, level);

                if (created instanceof Entity entity) {
                    return entity;
                }
            } catch (Exception ignored) {
            }

            // Newer versions require a spawn reason when creating entities.
            try {
                Class<?> spawnReasonClass = Class.forName("net.minecraft.world.entity.EntitySpawnReason");
                Object[] constants = spawnReasonClass.getEnumConstants();
                Object spawnReason = null;

                if (constants != null && constants.length > 0) {
                    for (Object constant : constants) {
                        String name = ((Enum<?>) constant).name();
                        if (name.equals("EVENT") || name.equals("COMMAND") || name.equals("TRIGGERED")) {
                            spawnReason = constant;
                            break;
                        }
                    }

                    if (spawnReason == null) {
                        spawnReason = constants[0];
                    }
                }

                if (spawnReason == null) {
                    return null;
                }

                Method createMethod = entityType.getClass().getMethod("create", Level.class, spawnReasonClass);
                Object created = createMethod.invoke(entityType, level, spawnReason);

                if (created instanceof Entity entity) {
                    return entity;
                }
            } catch (Exception ignored) {
            }
        } catch (Exception ignored) {
        }

        return null;
    }

    /**
     * Returns a value uniformly in [-4, 4).
     */
    private static double randomOffset(ServerLevel level) {
        return -4.0D + level.random.nextDouble() * 8.0D;
    }

    /**
     * Every field is fixed at creation except turnedToFacePlayer, which update sets once.
     */
    private static class ActiveEchoEvent {
        private final UUID echoEntityUuid;
        private final UUID targetPlayerUuid;
        private final UUID mimicSourceUuid;
        private final ResourceKey<Level> dimension;
        private final int turnTick;
        private final int despawnTick;
        private boolean turnedToFacePlayer;

        private ActiveEchoEvent(
                UUID echoEntityUuid,
                UUID targetPlayerUuid,
                UUID mimicSourceUuid,
                ResourceKey<Level> dimension,
                int turnTick,
                int despawnTick
        ) {
            this.echoEntityUuid = echoEntityUuid;
            this.targetPlayerUuid = targetPlayerUuid;
            this.mimicSourceUuid = mimicSourceUuid;
            this.dimension = dimension;
            this.turnTick = turnTick;
            this.despawnTick = despawnTick;
            this.turnedToFacePlayer = false;
        }
    }

    /**
     * An immutable snapshot; a new instance replaces the old one on each setMoonCorruptionContext
     * call.
     */
    private static class MoonCorruptionContext {
        private final int phase;
        private final boolean zeroBoosted;
        private final boolean imitaterBoosted;
        private final int lastUpdatedTick;

        private MoonCorruptionContext(int phase, boolean zeroBoosted, boolean imitaterBoosted, int lastUpdatedTick) {
            this.phase = phase;
            this.zeroBoosted = zeroBoosted;
            this.imitaterBoosted = imitaterBoosted;
            this.lastUpdatedTick = lastUpdatedTick;
        }
    }
}
