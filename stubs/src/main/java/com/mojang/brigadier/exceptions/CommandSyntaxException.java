// Stand-in for Brigadier's CommandSyntaxException, written for World 0; only what World 0 calls.
package com.mojang.brigadier.exceptions;

/** A command line that could not be parsed or run; may point at a position in the input. */
public class CommandSyntaxException extends Exception {
    private final String rawMessage;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(String message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message);
        this.rawMessage = message;
        this.input = input;
        this.cursor = cursor;
    }

    /** The raw message, followed by where it happened when the input is known. */
    @Override
    public String getMessage() {
        if (input == null || cursor < 0) {
            return rawMessage;
        }

        int end = Math.min(cursor, input.length());
        String before = input.substring(Math.max(0, end - 10), end);
        return rawMessage + " at position " + cursor + ": " + before + "<--[HERE]";
    }
}
