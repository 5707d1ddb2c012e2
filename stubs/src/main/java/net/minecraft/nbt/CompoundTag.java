// Stand-in for Minecraft's CompoundTag, written for World 0; only what World 0 and the stand-in game call.
package net.minecraft.nbt;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Named values. The stand-in game writes a tag as one line of tab-separated name=value pairs, each
 * value marked with its type: Z boolean, I int, J long, D double, U uuid, S string.
 */
public class CompoundTag {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean value && value;
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public int getInt(String key) {
        return values.get(key) instanceof Number value ? value.intValue() : 0;
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public long getLong(String key) {
        return values.get(key) instanceof Number value ? value.longValue() : 0L;
    }

    public void putDouble(String key, double value) {
        values.put(key, value);
    }

    public double getDouble(String key) {
        return values.get(key) instanceof Number value ? value.doubleValue() : 0.0;
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public String getString(String key) {
        return values.get(key) instanceof String value ? value : "";
    }

    public void putUUID(String key, UUID value) {
        values.put(key, value);
    }

    public boolean hasUUID(String key) {
        return values.get(key) instanceof UUID;
    }

    public UUID getUUID(String key) {
        return (UUID) values.get(key);
    }

    /** The one-line form the stand-in game writes to disk. */
    @Override
    public String toString() {
        StringBuilder line = new StringBuilder();
        values.forEach((key, value) -> {
            String type = value instanceof Boolean ? "Z" : value instanceof Integer ? "I" : value instanceof Long ? "J"
                    : value instanceof Double ? "D" : value instanceof UUID ? "U" : "S";
            line.append(line.length() == 0 ? "" : "\t").append(key).append('=').append(type).append(':').append(value);
        });
        return line.toString();
    }

    /** Reads back a line written by toString. */
    public static CompoundTag parse(String line) {
        CompoundTag tag = new CompoundTag();
        for (String pair : line.split("\t")) {
            int equals = pair.indexOf('=');
            if (equals < 0) {
                continue;
            }
            String text = pair.substring(equals + 3);
            tag.values.put(pair.substring(0, equals), switch (pair.charAt(equals + 1)) {
                case 'Z' -> Boolean.parseBoolean(text);
                case 'I' -> Integer.parseInt(text);
                case 'J' -> Long.parseLong(text);
                case 'D' -> Double.parseDouble(text);
                case 'U' -> UUID.fromString(text);
                default -> text;
            });
        }
        return tag;
    }
}
