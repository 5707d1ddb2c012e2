// Stand-in for Brigadier's Suggestion, written for World 0; only what World 0 calls.
package com.mojang.brigadier.suggestion;

/** One completion offered for the word being typed. */
public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
