package com.obmetra.world0;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the stand-in game as the README's start command does: in a process of its own, with the mod
 * found on the class path, fed the given lines on standard input. Each run starts the game anew in
 * the given folder, so a second run in the same folder is a new start of the same world.
 */
final class Game {
    private Game() {
    }

    /** Everything the game printed. Options are as the start command takes them, such as "--server". */
    static String play(Path gameDir, String options, String... lines) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(List.of(Path.of(System.getProperty("java.home"), "bin", "java").toString(),
                "-cp", System.getProperty("java.class.path"), "net.minecraft.server.Main", "--gameDir", gameDir.toString()));
        if (!options.isEmpty()) {
            command.addAll(List.of(options.split(" ")));
        }
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        process.getOutputStream().write((String.join("\n", lines) + "\n").getBytes(StandardCharsets.UTF_8));
        process.getOutputStream().close();
        String output = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        process.waitFor();
        return output;
    }

    /** Each part is printed, after the one before it. */
    static void assertInOrder(String output, String... parts) {
        int from = 0;
        for (String part : parts) {
            int at = output.indexOf(part, from);
            assertTrue(at >= 0, "missing, or out of order: " + part + "\n--- output ---\n" + output);
            from = at + part.length();
        }
    }

    /** How many times the text is printed. */
    static int count(String output, String text) {
        return output.split(java.util.regex.Pattern.quote(text), -1).length - 1;
    }
}
