// Stand-in for Brigadier's RootCommandNode, written for World 0; only what World 0 calls.
package com.mojang.brigadier.tree;

/** The nameless top of a command tree. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", null, source -> true);
    }
}
