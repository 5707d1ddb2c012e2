// Stand-in for Minecraft's Options, written for World 0: the client's options, kept in GAME_DIR/options.txt.
package net.minecraft.client;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

/**
 * Reads and writes only the gamma line of options.txt, where the game's Options keeps every client
 * option.
 */
public class Options {
    private final Path file;
    private final OptionInstance<Double> gamma = new OptionInstance<>(0.5);

    /** Reads options.txt when there is one. */
    public Options(Path gameDir) {
        this.file = gameDir.resolve("options.txt");
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    if (line.startsWith("gamma:")) {
                        gamma.set(Double.parseDouble(line.substring("gamma:".length())));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Brightness, 0 to 1. */
    public OptionInstance<Double> gamma() {
        return gamma;
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Files.writeString(file, "gamma:" + gamma.get() + "\n");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        System.out.println("Options saved to " + file + " (gamma " + gamma.get() + ")");
    }
}
