// Stand-in for Brigadier's ParseResults, written for World 0; only what World 0 calls.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

/** Outcome of walking an input through the command tree. */
public class ParseResults<S> {
    final CommandContext<S> context;
    final CommandNode<S> node;
    final CommandSyntaxException error;

    ParseResults(CommandContext<S> context, CommandNode<S> node, CommandSyntaxException error) {
        this.context = context;
        this.node = node;
        this.error = error;
    }

    /** The error execute would throw, or null when the input reached a node with a command. */
    public CommandSyntaxException getError() {
        return error;
    }
}
