// Stand-in for NeoForge's ModConfigSpec, written for World 0; only what World 0 and the stand-in game call.
package net.neoforged.neoforge.common;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** A mod's config values, each with its comment and default, kept in a TOML file. */
public class ModConfigSpec {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModConfigSpec.class);

    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) {
        this.values = List.copyOf(values);
    }

    public List<ConfigValue<?>> getValues() {
        return values;
    }

    /**
     * Reads the file. A value that is missing, unreadable or out of its range goes back to its
     * default, and then the file is written anew, comments included.
     */
    public void load(Path file) throws IOException {
        // Each line is split at its first '=' with no TOML parsing, so sections, quotes and inline
        // comments are not understood: "on = true # note" gives the text "true # note", which
        // falls back to the default. NeoForge reads the file with a TOML parser.
        Map<String, String> read = new HashMap<>();
        if (Files.exists(file)) {
            for (String line : Files.readAllLines(file)) {
                int equals = line.indexOf('=');
                if (!line.isBlank() && !line.trim().startsWith("#") && equals > 0) {
                    read.put(line.substring(0, equals).trim(), line.substring(equals + 1).trim());
                }
            }
        }
        boolean corrected = false;
        for (ConfigValue<?> value : values) {
            String text = read.get(value.path);
            if (text == null || !value.read(text)) {
                if (text != null) {
                    LOGGER.warn("Config value {} = {} in {} is not valid; set back to {}", value.path, text, file, value.defaultValue);
                }
                value.value = null;
                corrected = true;
            }
        }
        if (corrected) {
            StringBuilder toml = new StringBuilder();
            for (ConfigValue<?> value : values) {
                toml.append('#').append(value.comment).append('\n');
                if (value.range() != null) {
                    toml.append("#Range: ").append(value.range()).append('\n');
                }
                toml.append(value.path).append(" = ").append(value.get()).append("\n\n");
            }
            Files.createDirectories(file.getParent());
            Files.writeString(file, toml.toString());
        }
    }

    public static class Builder {
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String comment = "";

        /** The comment of the next value defined. */
        public Builder comment(String comment) {
            this.comment = comment;
            return this;
        }

        public BooleanValue define(String path, boolean defaultValue) {
            return add(new BooleanValue(path, comment, defaultValue));
        }

        public IntValue defineInRange(String path, int defaultValue, int min, int max) {
            return add(new IntValue(path, comment, defaultValue, min, max));
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            comment = "";
            return value;
        }

        public ModConfigSpec build() {
            return new ModConfigSpec(values);
        }
    }

    /** The default until the file is read. */
    public abstract static class ConfigValue<T> implements Supplier<T> {
        private final String path;
        private final String comment;
        private final T defaultValue;
        private T value;

        protected ConfigValue(String path, String comment, T defaultValue) {
            this.path = path;
            this.comment = comment;
            this.defaultValue = defaultValue;
        }

        @Override
        public T get() {
            // Before the file is read this gives the default, whereas NeoForge's get throws until
            // the config is loaded.
            return value == null ? defaultValue : value;
        }

        public String getPath() {
            return path;
        }

        public String getComment() {
            return comment;
        }

        /** False, and nothing kept, for text that is no valid value. */
        private boolean read(String text) {
            value = parse(text);
            return value != null;
        }

        /** Null for text that is no valid value. */
        protected abstract T parse(String text);

        /** The allowed range as the file's comment gives it, or null. */
        public String range() {
            return null;
        }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, String comment, boolean defaultValue) {
            super(path, comment, defaultValue);
        }

        @Override
        protected Boolean parse(String text) {
            return text.equals("true") ? Boolean.TRUE : text.equals("false") ? Boolean.FALSE : null;
        }
    }

    public static class IntValue extends ConfigValue<Integer> {
        private final int min;
        private final int max;

        IntValue(String path, String comment, int defaultValue, int min, int max) {
            super(path, comment, defaultValue);
            this.min = min;
            this.max = max;
        }

        @Override
        protected Integer parse(String text) {
            try {
                int number = Integer.parseInt(text);
                return number >= min && number <= max ? number : null;
            } catch (NumberFormatException e) {
                return null;
            }
        }

        @Override
        public String range() {
            return min + " ~ " + max;
        }
    }
}
