// The stand-in game, written for World 0. It does the host's part: loads the mod as FML would, starts
// an integrated server and client in one process as singleplayer does (or, with --server, a dedicated
// server and no client), puts the player Dev (operator level 4) at spawn, and reads what the player
// does from standard input: "/command", a chat line, or a "!action" (see the README).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.invoke.MethodHandles;
import java.nio.file.Path;
import java.util.Locale;
import java.util.Set;
import java.util.TreeSet;

import net.minecraft.client.Minecraft;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BooleanProperty;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.ModLoader;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.CanPlayerSleepEvent;

public class Main {
    private final MinecraftServer server;
    private final boolean client;
    private ServerPlayer typing;

    private Main(MinecraftServer server, boolean client, ServerPlayer typing) {
        this.server = server;
        this.client = client;
        this.typing = typing;
    }

    /** Options: --server (a dedicated server), --gameDir DIR (default run), --seed N (default 0). */
    public static void main(String[] args) throws Exception {
        boolean dedicated = false;
        Path gameDir = Path.of("run");
        long seed = 0L;
        for (int i = 0; i < args.length; i++) {
            switch (args[i]) {
                case "--server" -> dedicated = true;
                case "--gameDir" -> gameDir = Path.of(args[++i]);
                case "--seed" -> seed = Long.parseLong(args[++i]);
                default -> throw new IllegalArgumentException("Unknown option " + args[i] + "; the options are --server, --gameDir DIR and --seed N");
            }
        }
        Main game = start(dedicated, gameDir, seed);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        String line;
        while ((line = in.readLine()) != null && game.handle(line)) {
            // each line is handled as it comes
        }
        game.server.save();
    }

    /** Loads the mod for the side, starts the game and lets Dev join. */
    private static Main start(boolean dedicated, Path gameDir, long seed) throws Exception {
        // The game's own blocks and entity types are registered before any mod loads.
        MethodHandles.lookup().ensureInitialized(Blocks.class);
        MethodHandles.lookup().ensureInitialized(EntityType.class);
        ModLoader loader = new ModLoader(dedicated ? Dist.DEDICATED_SERVER : Dist.CLIENT, gameDir);
        if (!dedicated) {
            Minecraft.start(loader, gameDir);
        }
        MinecraftServer server = new MinecraftServer(gameDir, seed, !dedicated);
        ServerPlayer dev = server.join("Dev", false, 4);
        if (!dedicated) {
            Minecraft.getInstance().join(server, dev);
        }
        return new Main(server, !dedicated, dev);
    }

    /** Handles one typed line; false once the player quits. */
    private boolean handle(String line) throws IOException {
        System.out.println("> " + line);
        if (line.startsWith("/")) {
            if (!client || !Minecraft.getInstance().runCommand(typing, line.substring(1))) {
                server.runCommand(typing, line.substring(1));
            }
        } else if (line.startsWith("!")) {
            String[] words = line.substring(1).stripLeading().split(" ", 2);
            try {
                return action(words[0], words.length > 1 ? words[1] : "");
            } catch (RuntimeException e) {
                System.out.println("Could not do " + line + ": " + e);
            }
        } else if (!line.isBlank()) {
            server.chat(typing, line);
        }
        return true;
    }

    private boolean action(String action, String argument) throws IOException {
        String[] args = argument.isBlank() ? new String[0] : argument.trim().split("\\s+");
        ServerLevel level = typing.serverLevel();
        switch (action) {
            case "quit" -> {
                return false;
            }
            case "tick" -> {
                for (int i = args.length == 0 ? 1 : Integer.parseInt(args[0]); i > 0; i--) {
                    // Server and client tick in lockstep on this one thread, one after the other.
                    // In the game, the integrated server ticks on its own thread, independently of
                    // the client.
                    server.tick();
                    if (client) {
                        Minecraft.getInstance().tick();
                    }
                }
                System.out.println("Time " + level.getDayTime());
            }
            case "save" -> server.save();
            case "time" -> {
                level.setDayTime(Long.parseLong(args[0]));
                System.out.println("Time set to " + level.getDayTime());
            }
            case "sleep" -> sleep(level);
            case "look" -> {
                typing.setYRot(Float.parseFloat(args[0]));
                typing.setXRot(Float.parseFloat(args[1]));
                typing.setYHeadRot(typing.getYRot());
                System.out.println(typing.describe());
            }
            case "move" -> {
                typing.moveTo(Double.parseDouble(args[0]), Double.parseDouble(args[1]), Double.parseDouble(args[2]));
                System.out.println(typing.describe());
            }
            case "place" -> level.setBlock(position(args), state(args[3]), 3);
            case "block" -> System.out.println("Block at " + position(args) + ": " + level.getBlockState(position(args)));
            case "me" -> {
                System.out.println(String.format(Locale.ROOT, "%s, health %.1f, food %d, saturation %.1f", typing.describe(),
                        typing.getHealth(), typing.getFoodData().getFoodLevel(), typing.getFoodData().getSaturationLevel()));
                for (Entity entity : level.getEntities()) {
                    if (entity != typing && entity.distanceToSqr(typing) < 64.0 * 64.0) {
                        System.out.println("  near: " + entity.describe());
                    }
                }
            }
            case "attack" -> typing.attack(level.getEntities().stream().filter(entity -> entity.getId() == Integer.parseInt(args[0]))
                    .findFirst().orElseThrow(() -> new IllegalArgumentException("no entity #" + args[0])));
            case "join" -> server.join(args[0], args.length > 1 && args[1].equals("slim"), 0);
            case "leave" -> {
                ServerPlayer player = player(args[0]);
                if (player == typing) {
                    System.out.println("Type as another player (!as NAME) before " + player + " leaves");
                } else {
                    server.getPlayerList().remove(player);
                }
            }
            case "as" -> {
                typing = player(args[0]);
                System.out.println("Now typing as " + typing);
            }
            case "respawn" -> typing.respawn();
            case "complete" -> {
                String partial = argument.startsWith("/") ? argument.substring(1) : argument;
                TreeSet<String> completions = new TreeSet<>();
                complete(server.getCommands(), partial, completions);
                if (client) {
                    complete(Minecraft.getInstance().getCommands(), partial, completions);
                }
                System.out.println("Completions: " + String.join(", ", completions));
            }
            default -> {
                if (!client || !Minecraft.getInstance().handleAction(action, argument.trim())) {
                    System.out.println("Unknown action !" + action + (client ? "" : " (a dedicated server has no client actions)"));
                }
            }
        }
        return true;
    }

    /** Posts CanPlayerSleepEvent with the game's own problem (it is day); with none left, the night passes. */
    private void sleep(ServerLevel level) {
        // Only daytime is checked here; the game's bed code also raises problems for a bed too far
        // away, obstructed, in a dimension without day, or with monsters near.
        Player.BedSleepingProblem problem = level.isDay() ? Player.BedSleepingProblem.NOT_POSSIBLE_NOW : null;
        CanPlayerSleepEvent event = NeoForge.EVENT_BUS.post(new CanPlayerSleepEvent(typing, problem));
        if (event.getProblem() != null) {
            // The problem goes to chat here; the game shows a bed problem above the hotbar
            // instead.
            typing.sendSystemMessage(Component.literal(event.getProblem().getMessage()));
        } else {
            // The night passes as soon as this one player sleeps, with no bed or sleep timer and
            // without waiting for the other players as the game does. The time goes to the next
            // multiple of 24000 as the game's wake-up does, e.g. 13000 becomes 24000.
            long time = level.getDayTime() + 24000L;
            level.setDayTime(time - time % 24000L);
            System.out.println(typing + " slept through the night; time " + level.getDayTime());
        }
    }

    private void complete(CommandDispatcher<CommandSourceStack> commands, String partial, Set<String> completions) {
        ParseResults<CommandSourceStack> parse = commands.parse(partial, server.createCommandSourceStack(typing));
        commands.getCompletionSuggestions(parse).join().getList().forEach(suggestion -> completions.add(suggestion.getText()));
    }

    private ServerPlayer player(String name) {
        ServerPlayer player = server.getPlayerList().getPlayerByName(name);
        if (player == null) {
            throw new IllegalArgumentException(name + " is not online");
        }
        return player;
    }

    private static BlockPos position(String[] args) {
        return new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
    }

    /** A block id with optional properties, as minecraft:candle[lit=true]. */
    private static BlockState state(String text) {
        String[] parts = text.split("[\\[\\]=,]");
        Block block = BuiltInRegistries.BLOCK.getValue(ResourceLocation.parse(parts[0]));
        if (block == null) {
            throw new IllegalArgumentException("unknown block " + parts[0]);
        }
        BlockState state = block.defaultBlockState();
        // Every value is read as a boolean property of that name, unlike the game's block state
        // parser, which looks the property up on the block and parses its own value type; lit=yes
        // gives lit false here, where the game rejects the value.
        for (int i = 1; i + 1 < parts.length; i += 2) {
            state = state.setValue(BooleanProperty.create(parts[i]), Boolean.parseBoolean(parts[i + 1]));
        }
        return state;
    }
}
