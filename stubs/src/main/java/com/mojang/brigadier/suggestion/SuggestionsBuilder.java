// Stand-in for Brigadier's SuggestionsBuilder, written for World 0; only what World 0 calls.
package com.mojang.brigadier.suggestion;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CompletableFuture;

/** Collects completions for the word that starts at {@code start} in {@code input}. */
public class SuggestionsBuilder {
    private final String input;
    private final int start;
    private final List<Suggestion> found = new ArrayList<>();

    public SuggestionsBuilder(String input, int start) {
        this.input = input;
        this.start = start;
    }

    /** The partial word being completed. */
    public String getRemaining() {
        return input.substring(start);
    }

    public String getRemainingLowerCase() {
        return getRemaining().toLowerCase(Locale.ROOT);
    }

    public SuggestionsBuilder suggest(String text) {
        found.add(new Suggestion(text));
        return this;
    }

    public Suggestions build() {
        return new Suggestions(found);
    }

    public CompletableFuture<Suggestions> buildFuture() {
        return CompletableFuture.completedFuture(build());
    }
}
