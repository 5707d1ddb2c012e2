// Stand-in for Brigadier's CommandDispatcher, written for World 0; only what World 0 calls.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.concurrent.CompletableFuture;

/** Holds the command tree; parses, runs and completes command lines (words separated by single spaces). */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Adds a top-level literal; registering the same literal again merges its children. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        return (LiteralCommandNode<S>) root.addChild(command.build());
    }

    public ParseResults<S> parse(String input, S source) {
        return walk(input, input, source, true);
    }

    public int execute(ParseResults<S> parse) throws CommandSyntaxException {
        if (parse.error != null) {
            throw parse.error;
        }

        return parse.node.getCommand().run(parse.context);
    }

    public int execute(String input, S source) throws CommandSyntaxException  {
        return execute(parse(input, source));
    }

    /** Completes the word after the last space, from the node reached by the words before it. */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        String input = parse.context.getInput();
        int start = input.lastIndexOf(' ') + 1;
        String words = input.substring(0, Math.max(start - 1, 0));
        ParseResults<S> before = walk(words, input, parse.context.getSource(), false);
        if (before.error != null) {
            return Suggestions.empty();
        }

        String partial = input.substring(start).toLowerCase(Locale.ROOT);
        TreeSet<String> texts = new TreeSet<>();
        for (CommandNode<S> child : visible(before.node, before.context.getSource())) {
            if (!(child instanceof ArgumentCommandNode<S, ?> argument)) {
                if (child.getName().toLowerCase(Locale.ROOT).startsWith(partial)) {
                    texts.add(child.getName());
                }

                continue;
            }

            SuggestionsBuilder builder = new SuggestionsBuilder(input, start);
            try {
                CompletableFuture<Suggestions> found = argument.getCustomSuggestions() != null
                        ? argument.getCustomSuggestions().getSuggestions(before.context, builder)
                        : argument.getType().listSuggestions(before.context, builder);
                found.join().getList().forEach(s -> texts.add(s.getText()));
            } catch (CommandSyntaxException e) {
                // this argument offers nothing
            }
        }

        List<Suggestion> list = texts.stream().map(Suggestion::new).toList();
        return CompletableFuture.completedFuture(new Suggestions(list));
    }

    private List<CommandNode<S>> visible(CommandNode<S> node, S source) {
        return node.getChildren().stream().filter(child -> child.canUse(source)).toList();
    }

    /**
     * Walks the words of {@code text} from the root. The error is set when a word matches nothing or,
     * if {@code needCommand}, when the node reached has no command.
     */
    private ParseResults<S> walk(String text, String input, S source, boolean needCommand) {
        StringReader reader = new StringReader(text);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandContext<S> context = new CommandContext<>(source, input, arguments);
        CommandNode<S> node = root;
        try {
            while (reader.canRead()) {
                if (node != root) {
                    reader.skip(); // the space that ended the previous word
                }

                node = step(node, reader, source, arguments);
            }

            if (needCommand && node.getCommand() == null) {
                throw new CommandSyntaxException("Unknown or incomplete command", text, text.length());
            }

            return new ParseResults<>(context, node, null);
        } catch (CommandSyntaxException e) {
            return new ParseResults<>(context, node, e);
        }
    }

    /** Matches the word at the cursor: visible literals first, then arguments in order. */
    private CommandNode<S> step(CommandNode<S> node, StringReader reader, S source, Map<String, Object> values)
            throws CommandSyntaxException {
        String text = reader.getString();
        int start = reader.getCursor();
        int end = text.indexOf(' ', start);
        String word = text.substring(start, end < 0 ? text.length() : end);
        List<ArgumentCommandNode<S, ?>> arguments = new ArrayList<>();
        for (CommandNode<S> child : visible(node, source)) {
            if (child instanceof ArgumentCommandNode<S, ?> argument) {
                arguments.add(argument);
            } else if (child.getName().equals(word)) {
                reader.setCursor(start + word.length());
                return child;
            }
        }

        CommandSyntaxException failure = null;
        // Arguments are tried in child order, and the first whose value ends at a space or at the
        // end of input wins, with no backtracking. Brigadier instead parses the rest of the line
        // under every argument that reads a value and keeps the best result.
        for (ArgumentCommandNode<S, ?> argument : word.isEmpty() ? List.<ArgumentCommandNode<S, ?>>of() : arguments) {
            reader.setCursor(start);
            try {
                Object value = argument.getType().parse(reader);
                if (!reader.canRead() || reader.peek() == ' ') {
                    values.put(argument.getName(), value);
                    return argument;
                }
            } catch (CommandSyntaxException e) {
                failure = e;
            }
        }

        reader.setCursor(start);
        if (arguments.size() == 1 && failure != null) {
            throw failure;
        }

        String message = node == root ? "Unknown command" : "Incorrect argument for command";
        throw new CommandSyntaxException(message, text, start);
    }
}
