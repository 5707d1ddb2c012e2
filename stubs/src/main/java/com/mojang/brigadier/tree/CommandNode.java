// Stand-in for Brigadier's CommandNode, written for World 0; only what World 0 calls.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

/** A node of the command tree: an optional command, a visibility rule and ordered children. */
public abstract class CommandNode<S> {
    private final String name;
    private final Predicate<S> requirement;
    private final List<CommandNode<S>> children = new ArrayList<>();
    private Command<S> command;

    protected CommandNode(String name, Command<S> command, Predicate<S> requirement) {
        this.name = name;
        this.command = command;
        this.requirement = requirement;
    }

    public String getName() {
        return name;
    }

    public Command<S> getCommand() {
        return command;
    }

    /** Whether this node is visible to the given source. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    public List<CommandNode<S>> getChildren() {
        return children;
    }

    /**
     * Adds a child, or merges it into an existing child of the same kind and name
     * (its command, if any, replaces the old one; its children are merged in turn).
     * Returns the node now in the tree.
     */
    public CommandNode<S> addChild(CommandNode<S> node) {
        for (CommandNode<S> existing : children) {
            if (existing.getClass() == node.getClass() && existing.name.equals(node.name)) {
                if (node.command != null) {
                    existing.command = node.command;
                }

                for (CommandNode<S> grandchild : node.children) {
                    existing.addChild(grandchild);
                }

                return existing;
            }
        }

        children.add(node);
        return node;
    }
}
