// Stand-in for Brigadier's CommandDispatcher: runs and completes lines of literals and one-word arguments.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.SuggestionProvider.SuggestionsBuilder;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public class CommandDispatcher<S> {
    private final ArgumentBuilder<S> root = new ArgumentBuilder<>("", null);

    public void register(ArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        ArgumentBuilder<S> node = walk(input.split(" ", -1), 0, context);
        if (node.command == null)
            throw new CommandSyntaxException("Incomplete command: " + input);
        return node.command.run(context);
    }

    public CompletableFuture<List<String>> getCompletionSuggestions(String input, S source) {
        CommandContext<S> context = new CommandContext<>(source, new HashMap<>());
        String[] words = input.split(" ", -1);
        SuggestionsBuilder builder = new SuggestionsBuilder();
        for (ArgumentBuilder<S> child : walk(words, 1, context).children) {
            if (!child.requirement.test(source))
                continue;
            if (child.type == null && child.name.startsWith(words[words.length - 1]))
                builder.suggest(child.name);
            else if (child.suggestions != null)
                child.suggestions.getSuggestions(context, builder);
        }
        return builder.buildFuture();
    }

    private ArgumentBuilder<S> walk(String[] words, int left, CommandContext<S> context) {
        ArgumentBuilder<S> node = root;
        for (int i = 0; i < words.length - left; i++) {
            String word = words[i];
            // Takes the first allowed child, and an argument node here accepts any word, whereas
            // Brigadier prefers a literal whose name matches the word over its argument siblings.
            node = node.children.stream()
                    .filter(child -> child.requirement.test(context.getSource()) && (child.type != null || child.name.equals(word)))
                    .findFirst().orElseThrow(() -> new CommandSyntaxException("Unknown or incomplete command at '" + word + "'"));
            if (node.type != null)
                context.arguments().put(node.name, node.type.apply(word));
        }
        return node;
    }
}
