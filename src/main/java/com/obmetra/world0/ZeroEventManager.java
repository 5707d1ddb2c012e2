/*
 * Drives the random scare events for each online player once Zero is unlocked. onServerTick counts
 * server ticks, forwards every tick to ZeroRealEvents.update, and every 20th tick runs
 * tryTriggerEvent for each player. That method passes a per-player cooldown and a chance roll,
 * pushes the moon-corruption context, and may try the very rare echo event (which places a mimic
 * of a distant player at a scored hiding spot). Otherwise it picks a numbered event and then sets
 * a new random cooldown. All deadlines are absolute values of tickCounter, held in static per-UUID
 * maps.
 */
package com.obmetra.world0;

import com.obmetra.world0.command.ZeroExtraCommands;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.tags.BlockTags;
import net.minecraft.world.level.ClipContext;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.HitResult;
import net.minecraft.world.phys.Vec3;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

public class ZeroEventManager {

    /**
     * Tick deadline before which a player gets no new event. A missing entry reads as 0, so a new
     * player is eligible at once. applyNormalCooldown writes it and triggerEchoPlayer can push it
     * later.
     */
    private static final Map<UUID, Integer> NEXT_ALLOWED_EVENT_TICK = new HashMap<>();

    /**
     * Counts the server ticks seen by this instance. Every cooldown deadline in this class is
     * compared against it.
     */
    private int tickCounter = 0;
    /**
     * At the normal 20 ticks per second, event checks run about once a second.
     */
    private static final int CHECK_INTERVAL_TICKS = 20;

    /**
     * Phase thresholds, each tested with >=. Phase 3, for example, allows Smiler and the Zero
     * boost but not the Imitater boost.
     */
    private static final int SMILER_UNLOCK_PHASE = 2;
    private static final int ZERO_BOOST_PHASE = 3;
    private static final int IMITATER_BOOST_PHASE = 4;

    @SubscribeEvent
    public void onServerTick(ServerTickEvent.Post event) {
        // Incremented before anything else, so ZeroRealEvents.update and the interval check see
        // the same value.
        tickCounter++;

        MinecraftServer server = event.getServer();

        // Runs on every tick, not only on check ticks, so ongoing real events advance smoothly.
        ZeroRealEvents.update(server, tickCounter);

        // Only ticks 20, 40, 60 and so on get past this point.
        if (tickCounter % CHECK_INTERVAL_TICKS != 0) return;

        for (ServerPlayer player : server.getPlayerList().getPlayers()) {
            tryTriggerEvent(player);
        }
    }

    private void tryTriggerEvent(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        ZeroWorldState state = ZeroWorldState.get(level);

        // Nothing happens until ZeroNightEvents marks Zero as unlocked.
        if (!state.isZeroUnlocked()) return;

        boolean devMode = true;

        if (!devMode && !player.getServer().isSingleplayer()) return;

        int nextAllowed = NEXT_ALLOWED_EVENT_TICK.getOrDefault(player.getUUID(), 0);
        if (tickCounter < nextAllowed) return;

        // The roll is 0 to 99, so a chance of 5 passes on rolls 0 to 4, which is 5%. A chance of 0
        // never passes and 100 or more always passes. A failed roll sets no cooldown, so the
        // player is checked again 20 ticks later.
        int roll = level.random.nextInt(100);
        if (roll >= ZeroExtraCommands.getEventChancePercent()) return;

        // The context is pushed before the echo attempt, so hooks see the current phase whichever
        // event runs.
        int moonPhase = getMoonCorruptionPhase(state);
        boolean zeroBoosted = isZeroBoostedForPhase(moonPhase);
        boolean imitaterBoosted = isImitaterBoostedForPhase(moonPhase);
        pushMoonCorruptionContext(player, moonPhase, zeroBoosted, imitaterBoosted);

        // The echo event gets a 1 in 900 roll after its own gates pass. On success the method
        // returns before applyNormalCooldown, because triggerEchoPlayer sets its own, longer
        // locks. On failure a normal event runs as usual.
        if (canTriggerEchoPlayer(player)) {
            int echoRoll = level.random.nextInt(ECHO_ULTRA_RARE_ROLL);
            if (echoRoll == 0) {
                if (triggerEchoPlayer(player)) {
                    return;
                }
            }
        }

        int eventId = pickEventIdForPhase(level, moonPhase);

        switch (eventId) {
            case 0 -> eventChatSymbols(player);
            case 1 -> eventChatSmile(player);
            case 2 -> eventChatDie(player);
            case 3 -> eventChatHello(player);
            case 4 -> eventFootsteps(player);
            case 5 -> eventSuddenTimeChange(player);
            case 6 -> ZeroRealEvents.triggerSkyStalk(player, tickCounter);
            case 7 -> ZeroRealEvents.triggerApproachStalk(player, tickCounter);
            case 8 -> ZeroRealEvents.triggerBreakNearbyBlocks(player);
            case 9 -> ZeroRealEvents.triggerGlowstonePortal(player);
            case 10 -> ZeroRealEvents.triggerHitAndLeave(player, tickCounter);
            case 11 -> ZeroRealEvents.triggerLookAndVanish(player, tickCounter);
            case 12 -> ZeroRealEvents.triggerRandomNetherrack(player);
            case 13 -> ZeroRealEvents.triggerBookUuid(player);
            case 14 -> ZeroRealEvents.triggerDisappearBlocks(player, tickCounter);
            case 15 -> ZeroRealEvents.triggerBlackoutMessage(player);
            case 16 -> triggerSingleplayerOnlyEvent(player);
            case 17 -> triggerWorldManipulationEvent(player);
            case 18 -> ZeroRealEvents.triggerScreamAmbush(player, tickCounter);
            default -> {
            }
        }

        // Runs after every normal event, including ids 16 and 17, which pick their own sub-event.
        applyNormalCooldown(player);
    }

    /**
     * Picks uniformly from ids 0 to 17, plus 18 once Smiler is unlocked. Below phase 2 each id has
     * a 1/18 chance. From phase 2 on each of the 19 ids has a 1/19 chance.
     */
    private int pickEventIdForPhase(ServerLevel level, int moonPhase) {
        List<Integer> allowedEvents = new ArrayList<>();

        for (int i = 0; i <= 17; i++) {
            allowedEvents.add(i);
        }

        if (isSmilerAllowedForPhase(moonPhase)) {
            allowedEvents.add(18);
        }

        return allowedEvents.get(level.random.nextInt(allowedEvents.size()));
    }

    // Looks up the phase getter by name so this works with whichever accessor the state class provides.
    private int getMoonCorruptionPhase(ZeroWorldState state) {
        // The names are tried in order, and the first public no-argument method returning a Number
        // wins. A non-Number result or any exception moves on to the next name.
        String[] possibleMethodNames = {
                "getMoonCorruptionPhase",
                "getMoonPhase",
                "getCorruptionPhase",
                "getMoonCorruptionLevel",
                "getCorruptionLevel"
        };

        for (String methodName : possibleMethodNames) {
            try {
                Method method = state.getClass().getMethod(methodName);
                Object result = method.invoke(state);

                if (result instanceof Number number) {
                    // Negative results are clamped, so -1 becomes phase 0.
                    return Math.max(0, number.intValue());
                }
            } catch (Exception ignored) {
            }
        }

        // If no name works, phase 0 applies: no boosts and no Smiler.
        return 0;
    }

    private boolean isSmilerAllowedForPhase(int moonPhase) {
        return moonPhase >= SMILER_UNLOCK_PHASE;
    }

    private boolean isZeroBoostedForPhase(int moonPhase) {
        return moonPhase >= ZERO_BOOST_PHASE;
    }

    private boolean isImitaterBoostedForPhase(int moonPhase) {
        return moonPhase >= IMITATER_BOOST_PHASE;
    }

    // Tries each known hook name with the longest signature first, stopping at the first one that works.
    private void pushMoonCorruptionContext(
            ServerPlayer player,
            int moonPhase,
            boolean zeroBoosted,
            boolean imitaterBoosted
    ) {
        // Each name is tried with the 5-argument, then 4-argument, then 2-argument signature. The
        // catch also swallows exceptions thrown inside a hook, which moves on to the next
        // signature. If nothing matches, no context is pushed and event selection goes on
        // regardless.
        String[] possibleMethodNames = {
                "setMoonCorruptionContext",
                "syncMoonCorruptionContext",
                "updateMoonCorruptionContext",
                "setMoonPhaseContext"
        };

        for (String methodName : possibleMethodNames) {
            try {
                Method method = ZeroRealEvents.class.getMethod(
                        methodName,
                        ServerPlayer.class,
                        int.class,
                        boolean.class,
                        boolean.class,
                        int.class
                );
                // The null receiver means only static hooks can succeed. An instance method would
                // throw and be skipped.
                method.invoke(null, player, moonPhase, zeroBoosted, imitaterBoosted, tickCounter);
                return;
            } catch (Exception ignored) {
            }

            try {
                Method method = ZeroRealEvents.class.getMethod(
                        methodName,
                        ServerPlayer.class,
                        int.class,
                        boolean.class,
                        boolean.class
                );
                method.invoke(null, player, moonPhase, zeroBoosted, imitaterBoosted);
                return;
            } catch (Exception ignored) {
            }

            try {
                Method method = ZeroRealEvents.class.getMethod(
                        methodName,
                        ServerPlayer.class,
                        int.class
                );
                method.invoke(null, player, moonPhase);
                return;
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Holds per-player echo deadlines. globalEchoCooldownUntil blocks echoes for every player.
     */
    private static final Map<UUID, Integer> ECHO_PLAYER_COOLDOWN_UNTIL = new HashMap<>();
    private static int globalEchoCooldownUntil = 0;

    /**
     * Squared once so it can be compared with distanceToSqr without a square root. 80 becomes
     * 6400.
     */
    private static final int ECHO_MIN_PLAYER_DISTANCE = 80;
    private static final int ECHO_MIN_PLAYER_DISTANCE_SQR = ECHO_MIN_PLAYER_DISTANCE * ECHO_MIN_PLAYER_DISTANCE;

    /**
     * Candidate rings are sampled at 18, 22, 26, 30 and 34 blocks, because the loop steps by 4 and
     * 38 exceeds 35.
     */
    private static final int ECHO_MIN_SPAWN_DISTANCE = 18;
    private static final int ECHO_MAX_SPAWN_DISTANCE = 35;

    /**
     * At 20 ticks per second these are 36000 ticks (30 minutes) per player, 18000 ticks (15
     * minutes) for all players, and 2400 ticks (2 minutes) of blocked normal events.
     */
    private static final int ECHO_PLAYER_COOLDOWN_TICKS = 20 * 60 * 30;
    private static final int ECHO_GLOBAL_COOLDOWN_TICKS = 20 * 60 * 15;
    private static final int ECHO_GENERAL_EVENT_LOCK_TICKS = 20 * 60 * 2;
    private static final int ECHO_ULTRA_RARE_ROLL = 900;

    /**
     * Standable spots are searched from 10 blocks above the player's feet down to 6 below.
     */
    private static final int ECHO_MIN_TARGET_Y_OFFSET = -6;
    private static final int ECHO_MAX_TARGET_Y_OFFSET = 10;

    /**
     * The cheap checks run first. The player scan comes last because it walks the whole player
     * list.
     */
    private boolean canTriggerEchoPlayer(ServerPlayer target) {
        if (!ZeroExtraCommands.isMultiplayerEnabled()) return false;
        if (target.getServer() == null) return false;

        if (tickCounter < globalEchoCooldownUntil) return false;

        int playerCooldownUntil = ECHO_PLAYER_COOLDOWN_UNTIL.getOrDefault(target.getUUID(), 0);
        if (tickCounter < playerCooldownUntil) return false;

        if (target.isSpectator() || !target.isAlive()) return false;

        // triggerEchoPlayer repeats this search with its own random pick, so the mimicked player
        // can differ from the one that passed this check.
        return findEchoSourcePlayer(target) != null;
    }

    /**
     * Returns false without touching any cooldown when there is no source player or no good spot,
     * which lets a normal event run instead.
     */
    private boolean triggerEchoPlayer(ServerPlayer target) {
        ServerPlayer mimicSource = findEchoSourcePlayer(target);
        if (mimicSource == null) return false;

        BlockPos spawnPos = findBestEchoSpawnPos(target);
        if (spawnPos == null) return false;

        playZeroAmbience(target);

        boolean invokedRealHook = invokeEchoHook(target, mimicSource, spawnPos);

        // If the hook is missing or throws, a soul-escape sound at the spot stands in for it.
        if (!invokedRealHook) {
            target.serverLevel().playSound(
                    null,
                    spawnPos.getX() + 0.5,
                    spawnPos.getY() + 1.0,
                    spawnPos.getZ() + 0.5,
                    SoundEvents.SOUL_ESCAPE,
                    SoundSource.AMBIENT,
                    0.7f,
                    0.7f
            );
        }

        // Cooldowns are set even if only the fallback sound played.
        ECHO_PLAYER_COOLDOWN_UNTIL.put(target.getUUID(), tickCounter + ECHO_PLAYER_COOLDOWN_TICKS);
        globalEchoCooldownUntil = tickCounter + ECHO_GLOBAL_COOLDOWN_TICKS;

        int currentNextAllowed = NEXT_ALLOWED_EVENT_TICK.getOrDefault(target.getUUID(), 0);
        int echoLockUntil = tickCounter + ECHO_GENERAL_EVENT_LOCK_TICKS;
        // Math.max keeps a later existing deadline. For example, at tick 1000 the echo lock is
        // 3400, and an existing deadline of 4000 stays at 4000.
        NEXT_ALLOWED_EVENT_TICK.put(target.getUUID(), Math.max(currentNextAllowed, echoLockUntil));

        return true;
    }

    /**
     * Returns true only when the static hook was found and ran without throwing.
     */
    private boolean invokeEchoHook(ServerPlayer target, ServerPlayer mimicSource, BlockPos spawnPos) {
        try {
            Method method = ZeroRealEvents.class.getMethod(
                    "triggerEchoPlayer",
                    ServerPlayer.class,
                    ServerPlayer.class,
                    BlockPos.class,
                    int.class
            );
            method.invoke(null, target, mimicSource, spawnPos, tickCounter);
            return true;
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * Candidates must be alive, not spectating, in the same level, and at least 80 blocks away.
     * One is chosen uniformly at random.
     */
    private ServerPlayer findEchoSourcePlayer(ServerPlayer target) {
        List<ServerPlayer> valid = new ArrayList<>();

        for (ServerPlayer other : target.getServer().getPlayerList().getPlayers()) {
            if (other == target) continue;
            if (!other.isAlive()) continue;
            if (other.isSpectator()) continue;
            if (other.serverLevel() != target.serverLevel()) continue;
            if (other.distanceToSqr(target) < ECHO_MIN_PLAYER_DISTANCE_SQR) continue;

            valid.add(other);
        }

        if (valid.isEmpty()) return null;
        return valid.get(target.serverLevel().random.nextInt(valid.size()));
    }

    /**
     * Scores 30 directions every 12 degrees times 5 distances, so at most 150 columns. The strict
     * > keeps the first spot found on a tie.
     */
    private BlockPos findBestEchoSpawnPos(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        BlockPos playerPos = player.blockPosition();

        BlockPos bestPos = null;
        int bestScore = Integer.MIN_VALUE;

        for (int angleDeg = 0; angleDeg < 360; angleDeg += 12) {
            double angle = Math.toRadians(angleDeg);

            for (int distance = ECHO_MIN_SPAWN_DISTANCE; distance <= ECHO_MAX_SPAWN_DISTANCE; distance += 4) {
                int x = (int) Math.floor(player.getX() + Math.cos(angle) * distance);
                int z = (int) Math.floor(player.getZ() + Math.sin(angle) * distance);

                BlockPos standPos = findStandableSpot(
                        level,
                        x,
                        z,
                        playerPos.getY() + ECHO_MIN_TARGET_Y_OFFSET,
                        playerPos.getY() + ECHO_MAX_TARGET_Y_OFFSET
                );

                if (standPos == null) continue;

                int score = scoreEchoSpot(player, standPos);
                if (score > bestScore) {
                    bestScore = score;
                    bestPos = standPos;
                }
            }
        }

        // The threshold of 30 means a spot needs at least one of tree, window or hill. Without any
        // of them the best total is 10+8+4-100 = -78. A hidden tree spot scores 45-15 = 30 and
        // passes exactly. A hill spot always scores at least 40+10+4 = 54.
        return bestScore >= 30 ? bestPos : null;
    }

    /**
     * Scans top-down, so the highest spot with two air blocks over a non-air floor is returned.
     */
    private BlockPos findStandableSpot(ServerLevel level, int x, int z, int minY, int maxY) {
        for (int y = maxY; y >= minY; y--) {
            BlockPos pos = new BlockPos(x, y, z);
            BlockState feet = level.getBlockState(pos);
            BlockState head = level.getBlockState(pos.above());
            BlockState floor = level.getBlockState(pos.below());

            if (feet.isAir() && head.isAir() && !floor.isAir()) {
                return pos;
            }
        }
        return null;
    }

    private int scoreEchoSpot(ServerPlayer player, BlockPos pos) {
        int score = 0;

        boolean treeSpot = isTreeSpot(player, pos);
        boolean windowSpot = isWindowSpot(player, pos);
        boolean hillSpot = isHillSpot(player, pos);
        boolean visibleEnough = canSeeSpot(player, pos);

        if (treeSpot) score += 45;
        if (windowSpot) score += 55;
        if (hillSpot) score += 40;
        if (visibleEnough) score += 10;
        else score -= 15;

        // Adds points when the spot is 10 to 80 degrees off the player's facing, that is,
        // off-centre but not dead ahead.
        double yawDifference = Math.abs(getYawDifferenceToSpot(player, pos));
        if (yawDifference > 10.0 && yawDifference < 80.0) {
            score += 8;
        }

        int yDiff = Math.abs(pos.getY() - player.blockPosition().getY());
        if (yDiff >= 2) {
            score += 4;
        }

        if (!treeSpot && !windowSpot && !hillSpot) {
            // This penalty keeps plain open ground below the acceptance threshold.
            score -= 100;
        }

        return score;
    }

    /**
     * Needs logs or leaves both within the 5x5x5 cube around the spot and on the sight line from
     * the player.
     */
    private boolean isTreeSpot(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.serverLevel();

        boolean nearTreeAtSpawn = hasNearbyBlock(pos, 2, blockPos -> {
            BlockState state = level.getBlockState(blockPos);
            return state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES);
        });

        boolean treeBetweenPlayerAndSpot = sampleLine(player, pos, blockPos -> {
            BlockState state = level.getBlockState(blockPos);
            return state.is(BlockTags.LOGS) || state.is(BlockTags.LEAVES);
        });

        return nearTreeAtSpawn && treeBetweenPlayerAndSpot;
    }

    private boolean isWindowSpot(ServerPlayer player, BlockPos pos) {
        ServerLevel level = player.serverLevel();

        // Matches any block whose registry path contains "glass", such as panes and stained or
        // tinted variants.
        boolean glassBetweenPlayerAndSpot = sampleLine(player, pos, blockPos -> {
            BlockState state = level.getBlockState(blockPos);
            String id = BuiltInRegistries.BLOCK
                    .getKey(state.getBlock())
                    .getPath();
            return id.contains("glass");
        });

        // The clip stops at the first solid collider, so whatever is hit first, glass included,
        // must lie within 2.5 blocks of the spot for this to pass.
        boolean visibleEnough = canSeeSpot(player, pos);

        return glassBetweenPlayerAndSpot && visibleEnough;
    }

    private boolean isHillSpot(ServerPlayer player, BlockPos pos) {
        int playerY = player.blockPosition().getY();
        // The spot must be at least 3 blocks above the player's feet block.
        if (pos.getY() < playerY + 3) return false;

        return canSeeSpot(player, pos);
    }

    /**
     * Aims 0.7 above the block centre, near head height of the spot. A full miss counts as seen. A
     * hit also counts if the hit block lies within 2.5 blocks of the spot.
     */
    private boolean canSeeSpot(ServerPlayer player, BlockPos pos) {
        Vec3 start = player.getEyePosition();
        Vec3 end = Vec3.atCenterOf(pos).add(0.0, 0.7, 0.0);

        BlockHitResult result = player.serverLevel().clip(new ClipContext(
                start,
                end,
                ClipContext.Block.COLLIDER,
                ClipContext.Fluid.NONE,
                player
        ));

        if (result.getType() == HitResult.Type.MISS) {
            return true;
        }

        BlockPos hitPos = result.getBlockPos();
        return hitPos.closerThan(pos, 2.5);
    }

    /**
     * With radius 2 this checks up to 125 positions and stops at the first match.
     */
    private boolean hasNearbyBlock(BlockPos center, int radius, Predicate<BlockPos> test) {
        for (int x = center.getX() - radius; x <= center.getX() + radius; x++) {
            for (int y = center.getY() - radius; y <= center.getY() + radius; y++) {
                for (int z = center.getZ() - radius; z <= center.getZ() + radius; z++) {
                    BlockPos check = new BlockPos(x, y, z);
                    if (test.test(check)) return true;
                }
            }
        }

        return false;
    }

    /**
     * Samples at about half-block spacing with at least 8 steps, and skips both endpoints. For
     * example, a distance of 20 gives 40 steps and checks samples 1 to 39. The end point is 1.0
     * above the block centre.
     */
    private boolean sampleLine(ServerPlayer player, BlockPos pos, Predicate<BlockPos> test) {
        Vec3 start = player.getEyePosition();
        Vec3 end = Vec3.atCenterOf(pos).add(0.0, 1.0, 0.0);

        double distance = start.distanceTo(end);
        int steps = Math.max(8, (int) (distance * 2.0));

        for (int i = 1; i < steps; i++) {
            double t = (double) i / steps;

            double x = start.x + (end.x - start.x) * t;
            double y = start.y + (end.y - start.y) * t;
            double z = start.z + (end.z - start.z) * t;

            BlockPos samplePos = BlockPos.containing(x, y, z);
            if (test.test(samplePos)) {
                return true;
            }
        }

        return false;
    }

    private double getYawDifferenceToSpot(ServerPlayer player, BlockPos pos) {
        double dx = pos.getX() + 0.5 - player.getX();
        double dz = pos.getZ() + 0.5 - player.getZ();

        // atan2(-dx, dz) follows Minecraft's yaw, where 0 faces +Z. It is subtracted from the
        // player's current yaw.
        double targetYaw = Math.toDegrees(Math.atan2(-dx, dz));
        double diff = targetYaw - player.getYRot();

        while (diff > 180) diff -= 360;
        while (diff < -180) diff += 360;

        return diff;
    }

    /**
     * Reversed bounds are swapped, and the cooldown is uniform and inclusive. With a minimum of
     * 600 and a maximum of 1200 there are 601 possible values.
     */
    private void applyNormalCooldown(ServerPlayer player) {
        ServerLevel level = player.serverLevel();

        int minCooldown = ZeroExtraCommands.getMinCooldownTicks();
        int maxCooldown = ZeroExtraCommands.getMaxCooldownTicks();

        if (maxCooldown < minCooldown) {
            int temp = minCooldown;
            minCooldown = maxCooldown;
            maxCooldown = temp;
        }

        int cooldown = minCooldown + level.random.nextInt(maxCooldown - minCooldown + 1);
        NEXT_ALLOWED_EVENT_TICK.put(player.getUUID(), tickCounter + cooldown);
    }

    /**
     * On a non-singleplayer server this falls back to the blackout message. Otherwise it picks one
     * of three fake screens with a 1/3 chance each.
     */
    private void triggerSingleplayerOnlyEvent(ServerPlayer player) {
        if (!player.getServer().isSingleplayer()) {
            ZeroRealEvents.triggerBlackoutMessage(player);
            return;
        }

        int id = player.serverLevel().random.nextInt(3);
        switch (id) {
            case 0 -> ZeroRealEvents.triggerFakeError(player);
            case 1 -> ZeroRealEvents.triggerFakeBan(player);
            case 2 -> ZeroRealEvents.triggerFakeCrash(player);
        }
    }

    /**
     * Each of the five cases has a 1/5 chance. Case 4 calls the same handler as event id 14.
     */
    private void triggerWorldManipulationEvent(ServerPlayer player) {
        int id = player.serverLevel().random.nextInt(5);
        switch (id) {
            case 0 -> ZeroRealEvents.triggerWaterAbove(player);
            case 1 -> ZeroRealEvents.triggerLavaAbove(player);
            case 2 -> ZeroRealEvents.triggerLavaCast(player);
            case 3 -> ZeroRealEvents.triggerBedrockSkyCage(player);
            case 4 -> ZeroRealEvents.triggerDisappearBlocks(player, tickCounter);
        }
    }

    /**
     * Each chat event plays the ambience, then sends one fixed line to this player only.
     */
    private void eventChatSymbols(ServerPlayer player) {
        playZeroAmbience(player);
        player.sendSystemMessage(Component.literal("[{}]"));
    }

    private void eventChatSmile(ServerPlayer player) {
        playZeroAmbience(player);
        player.sendSystemMessage(Component.literal(":)"));
    }

    private void eventChatDie(ServerPlayer player) {
        playZeroAmbience(player);
        player.sendSystemMessage(Component.literal("Die."));
    }

    private void eventChatHello(ServerPlayer player) {
        playZeroAmbience(player);
        player.sendSystemMessage(Component.literal("<Zero> Hello."));
    }

    private void eventFootsteps(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        playZeroAmbience(player);

        // The sound comes from up to 4 blocks away on each horizontal axis, at the player's
        // height. Its pitch varies from 0.9 to 1.1.
        double x = player.getX() + randomOffset(level);
        double y = player.getY();
        double z = player.getZ() + randomOffset(level);

        level.playSound(
                null,
                x, y, z,
                SoundEvents.ZOMBIE_STEP,
                SoundSource.HOSTILE,
                1.2f,
                0.9f + level.random.nextFloat() * 0.2f
        );
    }

    /**
     * Always changes overworld time, using the overworld's day check, even if the player is in
     * another dimension.
     */
    private void eventSuddenTimeChange(ServerPlayer player) {
        ServerLevel overworld = player.getServer().overworld();
        playZeroAmbience(player);

        long time = overworld.getDayTime();
        // Keeps the current day number. For example, time 50000 is day 2 (base 48000), which
        // becomes 61000 if it is day there, or 49000 if it is night.
        long currentDay = time / 24000L;

        if (overworld.isDay()) {
            overworld.setDayTime(currentDay * 24000L + 13000L);
        } else {
            overworld.setDayTime(currentDay * 24000L + 1000L);
        }
    }

    private void playZeroAmbience(ServerPlayer player) {
        ServerLevel level = player.serverLevel();
        // A null player argument means the sound is sent to everyone nearby, including the target.
        level.playSound(
                null,
                player.getX(),
                player.getY(),
                player.getZ(),
                SoundEvents.AMBIENT_CAVE,
                SoundSource.AMBIENT,
                1.0f,
                1.0f
        );
    }

    private double randomOffset(ServerLevel level) {
        // Returns a value from -4.0 (inclusive) to 4.0 (exclusive).
        return -4.0 + level.random.nextDouble() * 8.0;
    }
}
