// Stand-in for Brigadier's StringReader, written for World 0; only what World 0 calls.
package com.mojang.brigadier;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a command line. */
public class StringReader {
    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = string;
    }

    public String getString() {
        return string;
    }

    public int getCursor() {
        return cursor;
    }

    public void setCursor(int cursor) {
        this.cursor = cursor;
    }

    public boolean canRead() {
        return cursor < string.length();
    }

    public char peek() {
        return string.charAt(cursor);
    }

    public void skip() {
        cursor++;
    }

    /** Reads letters, digits and {@code _ - . +}; may return an empty string. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead()) {
            char c = peek();
            // isLetterOrDigit also passes non-ASCII letters and digits, while Brigadier's reader
            // accepts only ASCII letters and digits here.
            if (!Character.isLetterOrDigit(c) && "_-.+".indexOf(c) < 0) {
                break;
            }

            cursor++;
        }

        return string.substring(start, cursor);
    }

    public int readInt() throws CommandSyntaxException  {
        return (int) readNumber("integer", false);
    }

    public long readLong() throws CommandSyntaxException  {
        return readNumber("long", true);
    }

    private long readNumber(String kind, boolean wide) throws CommandSyntaxException {
        int start = cursor;
        // Brigadier reads only the characters 0-9, '.' and '-' for a number, so "+5" fails there
        // but parses as 5 here.
        String token = readUnquotedString();
        try {
            return wide ? Long.parseLong(token) : Integer.parseInt(token);
        } catch (NumberFormatException e) {
            cursor = start;
            throw new CommandSyntaxException(token.isEmpty() ? "Expected " + kind
                    : "Invalid " + kind + " '" + token + "'", string, start);
        }
    }

    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String token = readUnquotedString();
        if (token.equals("true") || token.equals("false")) {
            return token.equals("true");
        }

        cursor = start;
        throw new CommandSyntaxException(token.isEmpty() ? "Expected bool"
                : "Invalid bool, expected true or false but found '" + token + "'", string, start);
    }
}
