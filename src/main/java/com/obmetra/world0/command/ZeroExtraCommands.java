/*
 * Registers the "rep", "devmode", "status" and "dev" subcommands on a Brigadier builder supplied
 * by the caller. It also holds the static state those commands read and change: a dev-mode flag, a
 * multiplayer flag and a reputation from 0 to 100. Because the fields are static, one value is
 * shared by every level and command source, and each starts at its initializer whenever the class
 * is loaded. Reputation is mapped through five fixed bands to an event chance, a cooldown range
 * and a label. Commands that change reputation, read or write moon-corruption data in
 * ZeroWorldState, or force ZeroRealEvents by name all pass ensureDevMode first, so "/zero devmode
 * true" must run before them.
 */
package com.obmetra.world0.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.arguments.LongArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.obmetra.world0.ZeroRealEvents;
import com.obmetra.world0.ZeroWorldState;

import java.util.List;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.commands.SharedSuggestionProvider;
import net.minecraft.commands.arguments.EntityArgument;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;

/**
 * Only static members are used, so every caller sees the same flags and reputation.
 */
public class ZeroExtraCommands {
    // Dev mode, multiplayer toggle, reputation
    private static boolean devMode = false;
    /**
     * No command in this class changes this flag; only setMultiplayerEnabled writes it, and here
     * it is only reported by the status command.
     */
    private static boolean multiplayerEnabled = false;
    /**
     * The band boundaries 19, 39, 59 and 79 used by the getters below all depend on this value
     * staying within 0 to 100, which the argument bounds and clamp enforce.
     */
    private static int reputation = 50; // 0-100

    /**
     * Serves as the tab-completion list, the help listing and the pool for random events. Each
     * name has a matching case in forceEvent's switch, so a name added here without a case would
     * make a random pick fail as an unknown event.
     */
    private static final List<String> EVENT_NAMES = List.of(
            "skystalk",
            "approachstalk",
            "breakblocks",
            "glowstoneportal",
            "hitandleave",
            "lookandvanish",
            "randomnetherrack",
            "bookuuid",
            "disappearblocks",
            "blackout",
            "fakeerror",
            "fakeban",
            "fakecrash",
            "waterabove",
            "lavaabove",
            "lavacast",
            "bedrockskycage",
            "screamambush",
            "echoplayer"
    );

    /**
     * Prevents instantiation; the class is used only through its static methods.
     */
    private ZeroExtraCommands() {
    }

    /**
     * Brigadier checks the argument bounds before any handler runs, so "/zero rep set 150" is
     * rejected by the parser and never reaches setReputation. Permission level 2 is required for
     * "rep set", "rep add", "devmode" and the whole "dev" tree, while plain "rep" and "status" are
     * open to anyone. The event argument is a single word: suggestions come from EVENT_NAMES, but
     * any word parses and is checked later by forceEvent. Typing "event <name>" without "force"
     * only shows the help.
     */
    public static void attach(LiteralArgumentBuilder<CommandSourceStack> builder) {
        // /zero rep, /zero rep set N, /zero rep add N
        builder.then(Commands.literal("rep")
                .executes(ctx -> showReputation(ctx.getSource()))
                .then(Commands.literal("set")
                        .requires(src -> src.hasPermission(2)) // requires operator
                        .then(Commands.argument("value", IntegerArgumentType.integer(0, 100))
                                .executes(ctx -> setReputation(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "value")))))
                .then(Commands.literal("add")
                        .requires(src -> src.hasPermission(2))
                        .then(Commands.argument("amount", IntegerArgumentType.integer(-100, 100))
                                .executes(ctx -> addReputation(ctx.getSource(),
                                        IntegerArgumentType.getInteger(ctx, "amount"))))));

        // /zero devmode true|false
        builder.then(Commands.literal("devmode")
                .requires(src -> src.hasPermission(2))
                .executes(ctx -> showDevModeHelp(ctx.getSource()))
                .then(Commands.argument("enabled", BoolArgumentType.bool())
                        .executes(ctx -> setDevMode(ctx.getSource(),
                                BoolArgumentType.getBool(ctx, "enabled")))));

        // /zero status
        builder.then(Commands.literal("status")
                .executes(ctx -> showStatus(ctx.getSource())));

        // Dev-only cheats tree
        builder.then(Commands.literal("dev")
                .requires(src -> src.hasPermission(2))
                .executes(ctx -> showDevHelp(ctx.getSource()))
                .then(Commands.literal("moon")
                        .executes(ctx -> showMoonStatus(ctx.getSource()))
                        .then(Commands.literal("get")
                                .executes(ctx -> showMoonStatus(ctx.getSource())))
                        .then(Commands.literal("set")
                                .then(Commands.argument("phase", IntegerArgumentType.integer(0, 999))
                                        .executes(ctx -> setMoonPhase(ctx.getSource(),
                                                IntegerArgumentType.getInteger(ctx, "phase"))))
                        )
                        .then(Commands.literal("add")
                                .then(Commands.argument("amount", IntegerArgumentType.integer(-999, 999))
                                        .executes(ctx -> addMoonPhase(ctx.getSource(),
                                                IntegerArgumentType.getInteger(ctx, "amount"))))
                        )
                        .then(Commands.literal("clear")
                                .executes(ctx -> clearMoonCorruption(ctx.getSource()))
                        )
                        .then(Commands.literal("start")
                                .then(Commands.argument("phase", IntegerArgumentType.integer(0, 999))
                                        .executes(ctx -> startMoonCorruption(ctx.getSource(),
                                                IntegerArgumentType.getInteger(ctx, "phase"))))
                        )
                        .then(Commands.literal("ticks")
                                .then(Commands.argument("value", IntegerArgumentType.integer(0, Integer.MAX_VALUE))
                                        .executes(ctx -> setMoonTicks(ctx.getSource(),
                                                IntegerArgumentType.getInteger(ctx, "value"))))
                        )
                        .then(Commands.literal("day")
                                .then(Commands.argument("value", LongArgumentType.longArg(-1L, Long.MAX_VALUE))
                                        .executes(ctx -> setMoonDay(ctx.getSource(),
                                                LongArgumentType.getLong(ctx, "value"))))
                        )
                        .then(Commands.literal("started")
                                .then(Commands.argument("enabled", BoolArgumentType.bool())
                                        .executes(ctx -> setMoonStarted(ctx.getSource(),
                                                BoolArgumentType.getBool(ctx, "enabled")))))
                )
                .then(Commands.literal("event")
                        .executes(ctx -> showEventHelp(ctx.getSource()))
                        .then(Commands.argument("event", StringArgumentType.word())
                                .suggests((context, suggestionsBuilder) ->
                                        SharedSuggestionProvider.suggest(EVENT_NAMES, suggestionsBuilder))
                                .executes(ctx -> showEventHelp(ctx.getSource()))
                                .then(Commands.literal("force")
                                        .then(Commands.argument("player", EntityArgument.player())
                                                .executes(ctx -> forceEvent(ctx.getSource(), StringArgumentType.getString(ctx, "event"), EntityArgument.getPlayer(ctx, "player")))
                                        )
                                )
                        )
                )
                .then(Commands.literal("random")
                        .executes(ctx -> showRandomHelp(ctx.getSource()))
                        .then(Commands.literal("force")
                                .then(Commands.argument("player", EntityArgument.player())
                                        .executes(ctx -> forceRandomEvent(ctx.getSource(), EntityArgument.getPlayer(ctx, "player")))
                                )
                        )
                )
        );
    }

    /**
     * Read-only access for other code; the value is always already clamped to 0 to 100.
     */
    public static int getReputation() {
        return reputation;
    }

    public static boolean isDevMode() {
        return devMode;
    }

    public static boolean isMultiplayerEnabled() {
        return multiplayerEnabled;
    }

    /**
     * Sets the flag directly, with no dev-mode or permission check of its own.
     */
    public static void setMultiplayerEnabled(boolean enabled) {
        multiplayerEnabled = enabled;
    }

    /**
     * Higher reputation gives a higher chance. For example, reputation 50 falls in the 40 to 59
     * band and returns 4, while 80 or above returns 12.
     */
    public static int getEventChancePercent() {
        if (reputation <= 19) return 1;
        if (reputation <= 39) return 2;
        if (reputation <= 59) return 4;
        if (reputation <= 79) return 7;
        return 12;
    }

    /**
     * Pairs with getMaxCooldownTicks to form a range in ticks that shrinks as reputation rises.
     * For example, reputation 50 gives 200 to 500 ticks, and reputation 85 gives 60 to 120.
     */
    public static int getMinCooldownTicks() {
        if (reputation <= 19) return 500;
        if (reputation <= 39) return 350;
        if (reputation <= 59) return 200;
        if (reputation <= 79) return 120;
        return 60;
    }

    /**
     * Uses the same bands as the minimum, and each maximum is at least its band's minimum:
     * 900/500, 700/350, 500/200, 250/120 and 120/60.
     */
    public static int getMaxCooldownTicks() {
        if (reputation <= 19) return 900;
        if (reputation <= 39) return 700;
        if (reputation <= 59) return 500;
        if (reputation <= 79) return 250;
        return 120;
    }

    /**
     * Uses the same band edges as the chance and cooldown getters, so the label always matches the
     * values shown next to it in the status line.
     */
    public static String getReputationLabel() {
        if (reputation <= 19) return "VERY LOW";
        if (reputation <= 39) return "LOW";
        if (reputation <= 59) return "MEDIUM";
        if (reputation <= 79) return "HIGH";
        return "VERY HIGH";
    }

    /**
     * Needs no dev mode. Passing false sends the reply only to the caller and does not broadcast
     * it to operators.
     */
    private static int showReputation(CommandSourceStack src) {
        src.sendSuccess(() -> Component.literal("Zero Reputation: " + getReputationLabel() + " (" + reputation + "%)"), false);
        return 1;
    }

    /**
     * The parser already limits the value to 0 to 100, and clamp keeps the field in that range
     * even if this method receives another value. Passing true broadcasts the change to operators.
     */
    private static int setReputation(CommandSourceStack src, int value) {
        if (!ensureDevMode(src))
            return 0;
        reputation = clamp(value, 0, 100);
        src.sendSuccess(() -> Component.literal("Zero Reputation set to " + getReputationLabel() + " (" + reputation + "%)"), true);
        return 1;
    }

    /**
     * The sum is clamped after adding. For example, reputation 90 plus 30 gives 120, which is
     * stored as 100, and 10 plus -50 is stored as 0. The label is computed after the update, so it
     * reflects the new band.
     */
    private static int addReputation(CommandSourceStack src, int delta) {
        if (!ensureDevMode(src))
            return 0;
        reputation = clamp(reputation + delta, 0, 100);
        src.sendSuccess(() -> Component.literal("Zero Reputation is now " + getReputationLabel() + " (" + reputation + "%)"), true);
        return 1;
    }

    /**
     * This is the one dev command not gated by ensureDevMode, because it is the only way to turn
     * dev mode on. Only the permission-2 check in the command tree protects it.
     */
    private static int setDevMode(CommandSourceStack src, boolean val) {
        devMode = val;
        src.sendSuccess(() -> Component.literal("Zero devmode is now " + (devMode ? "ON" : "OFF")), true);
        return 1;
    }

    /**
     * Builds one line from the live values. For example, reputation 50 gives "MEDIUM (50%) | Event
     * Chance: 4% | Cooldown: 200-500 ticks".
     */
    private static int showStatus(CommandSourceStack src) {
        src.sendSuccess(() -> Component.literal(
                "Zero Status | DevMode: " + (devMode ? "ON" : "OFF")
                        + " | Multiplayer: " + (multiplayerEnabled ? "ON" : "OFF")
                        + " | Reputation: " + getReputationLabel() + " (" + reputation + "%)"
                        + " | Event Chance: " + getEventChancePercent() + "%"
                        + " | Cooldown: " + getMinCooldownTicks() + "-" + getMaxCooldownTicks() + " ticks"
        ), false);
        return 1;
    }

    private static int showDevModeHelp(CommandSourceStack src) {
        src.sendSuccess(() -> Component.literal("Usage: /zero devmode <true|false>"), false);
        return 1;
    }

    private static int showDevHelp(CommandSourceStack src) {
        src.sendSuccess(() ->
                Component.literal("Zero Dev Help | /zero dev moon | /zero dev event <event> force <player> | /zero dev random force <player>"),
                false
        );
        return 1;
    }

    /**
     * Even reading the moon data requires dev mode. The data comes from the ZeroWorldState
     * returned for the level of the command source.
     */
    private static int showMoonStatus(CommandSourceStack src) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        src.sendSuccess(() -> Component.literal(
                "Moon Corruption | Started: " + state.isMoonCorruptionStarted()
                        + " | Phase: " + state.getMoonCorruptionPhase()
                        + " | Ticks: " + state.getMoonCorruptionTicks()
                        + " | Last Day: " + state.getLastCorruptionDay()
        ), false);
        return 1;
    }

    /**
     * The reply reads the phase back from the state after setting it, so it shows what the state
     * actually holds rather than echoing the argument.
     */
    private static int setMoonPhase(CommandSourceStack src, int phase) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        state.setMoonCorruptionPhase(phase);
        src.sendSuccess(() -> Component.literal("Moon corruption phase set to " + state.getMoonCorruptionPhase()), true);
        return 1;
    }

    /**
     * The delta may be negative, down to -999. How the phase is combined and bounded is left to
     * ZeroWorldState, and the reply reads the result back from it.
     */
    private static int addMoonPhase(CommandSourceStack src, int delta) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        state.addMoonCorruptionPhase(delta);
        src.sendSuccess(() -> Component.literal("Moon corruption phase is now " + state.getMoonCorruptionPhase()), true);
        return 1;
    }

    /**
     * Delegates the reset entirely to ZeroWorldState; this method only checks dev mode and reports
     * the result.
     */
    private static int clearMoonCorruption(CommandSourceStack src) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        state.clearMoonCorruption();
        src.sendSuccess(() -> Component.literal("Moon corruption data cleared."), true);
        return 1;
    }

    /**
     * The current day is the level's day time divided by 24000 ticks using integer division. For
     * example, a day time of 50000 gives day 2. That day and the chosen phase are passed together,
     * and the reply reads both back from the state.
     */
    private static int startMoonCorruption(CommandSourceStack src, int phase) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        long day = src.getLevel().getDayTime() / 24000L;
        state.startMoonCorruption(phase, day);
        src.sendSuccess(() -> Component.literal("Moon corruption started at phase " + state.getMoonCorruptionPhase() + " on day " + state.getLastCorruptionDay()), true);
        return 1;
    }

    /**
     * The parser accepts any non-negative int; the reply shows the stored value read back from the
     * state.
     */
    private static int setMoonTicks(CommandSourceStack src, int ticks) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        state.setMoonCorruptionTicks(ticks);
        src.sendSuccess(() -> Component.literal("Moon corruption ticks set to " + state.getMoonCorruptionTicks()), true);
        return 1;
    }

    /**
     * The argument's lower bound is -1, so -1 can be stored as the last day alongside any
     * non-negative day.
     */
    private static int setMoonDay(CommandSourceStack src, long day) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        state.setLastCorruptionDay(day);
        src.sendSuccess(() -> Component.literal("Moon corruption last day set to " + state.getLastCorruptionDay()), true);
        return 1;
    }

    /**
     * Sets only the started flag and leaves the phase, ticks and last day untouched.
     */
    private static int setMoonStarted(CommandSourceStack src, boolean started) {
        if (!ensureDevMode(src))
            return 0;
        ZeroWorldState state = ZeroWorldState.get(src.getLevel());
        state.setMoonCorruptionStarted(started);
        src.sendSuccess(() -> Component.literal("Moon corruption started is now " + state.isMoonCorruptionStarted()), true);
        return 1;
    }

    /**
     * Shown both for a bare "event" and for "event <name>" without "force". It sends two separate
     * lines, the second listing every name in EVENT_NAMES.
     */
    private static int showEventHelp(CommandSourceStack src) {
        src.sendSuccess(() -> Component.literal("Zero Event Help | Use: /zero dev event <event> force <player>"), false);
        src.sendSuccess(() -> Component.literal("Events: " + String.join(", ", EVENT_NAMES)), false);
        return 1;
    }

    /**
     * Shown when "random" is typed without "force <player>".
     */
    private static int showRandomHelp(CommandSourceStack src) {
        src.sendSuccess(() -> Component.literal("Zero Random Help | Use: /zero dev random force <player>"), false);
        return 1;
    }

    /**
     * Picks a uniform index into EVENT_NAMES using the target player's level random, then
     * delegates to forceEvent. For example, with 19 names nextInt returns 0 to 18. forceEvent
     * checks dev mode again and can still fail, for instance for echoplayer.
     */
    private static int forceRandomEvent(CommandSourceStack src, ServerPlayer player) {
        if (!ensureDevMode(src))
            return 0;
        int idx = player.serverLevel().random.nextInt(EVENT_NAMES.size());
        return forceEvent(src, EVENT_NAMES.get(idx), player);
    }

    /**
     * The name is lowercased before matching, so "SkyStalk" runs the same case as "skystalk".
     * Cases that do not return fall through to the single success reply after the switch, while
     * the failure cases return 0 without sending it.
     */
    private static int forceEvent(CommandSourceStack src, String eventName, ServerPlayer player) {
        if (!ensureDevMode(src))
            return 0;
        String key = eventName.toLowerCase();

        switch (key) {
            case "skystalk" -> ZeroRealEvents.triggerSkyStalk(player, 0);
            case "approachstalk" -> ZeroRealEvents.triggerApproachStalk(player, 0);
            case "breakblocks" -> ZeroRealEvents.triggerBreakNearbyBlocks(player);
            case "glowstoneportal" -> ZeroRealEvents.triggerGlowstonePortal(player);
            case "hitandleave" -> ZeroRealEvents.triggerHitAndLeave(player, 0);
            case "lookandvanish" -> ZeroRealEvents.triggerLookAndVanish(player, 0);
            case "randomnetherrack" -> ZeroRealEvents.triggerRandomNetherrack(player);
            case "bookuuid" -> ZeroRealEvents.triggerBookUuid(player);
            case "disappearblocks" -> ZeroRealEvents.triggerDisappearBlocks(player, 0);
            case "blackout" -> ZeroRealEvents.triggerBlackoutMessage(player);
            case "fakeerror" -> ZeroRealEvents.triggerFakeError(player);
            case "fakeban" -> ZeroRealEvents.triggerFakeBan(player);
            case "fakecrash" -> ZeroRealEvents.triggerFakeCrash(player);
            case "waterabove" -> ZeroRealEvents.triggerWaterAbove(player);
            case "lavaabove" -> ZeroRealEvents.triggerLavaAbove(player);
            case "lavacast" -> ZeroRealEvents.triggerLavaCast(player);
            case "bedrockskycage" -> ZeroRealEvents.triggerBedrockSkyCage(player);
            case "screamambush" -> ZeroRealEvents.triggerScreamAmbush(player, 0);
            // This is the only event whose trigger returns a result. When it reports false, the
            // command fails with return 0 and no success message is sent.
            case "echoplayer" -> {
                boolean ok = ZeroRealEvents.triggerDebugEchoPlayer(player);
                if (!ok) {
                    src.sendFailure(Component.literal("Echo Player needs at least 2 valid players online."));
                    return 0;
                }
            }
            // This branch catches any word typed that is not in the switch, since the argument
            // parser accepts any single word.
            default -> {
                src.sendFailure(Component.literal("Unknown Zero event: " + eventName));
                return 0;
            }
        }

        // The reply names the lowercased key and the player's profile name, and it is broadcast to
        // operators.
        src.sendSuccess(() -> Component.literal("Forced Zero event '" + key + "' on " + player.getGameProfile().getName()), true);
        return 1;
    }

    /**
     * On failure this sends the message to the source itself. Callers then return 0, so Brigadier
     * counts the command as having done nothing.
     */
    private static boolean ensureDevMode(CommandSourceStack src) {
        if (devMode) return true;
        src.sendFailure(Component.literal("Zero devmode is OFF. Use /zero devmode true"));
        return false;
    }

    /**
     * Bounds a value to [min, max]. For example, clamp(120, 0, 100) returns 100, and clamp(-5, 0,
     * 100) returns 0.
     */
    private static int clamp(int v, int min, int max) {
        return Math.max(min, Math.min(max, v));
    }
}
