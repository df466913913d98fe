// Stand-in for Brigadier's SuggestionProvider and SuggestionsBuilder.
package com.mojang.brigadier.suggestion;

import com.mojang.brigadier.context.CommandContext;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CompletableFuture;

public interface SuggestionProvider<S> {
    CompletableFuture<List<String>> getSuggestions(CommandContext<S> context, SuggestionsBuilder builder);

    /**
     * Holds bare strings, whereas Brigadier's builder also tracks input and start offset.
     */
    class SuggestionsBuilder extends ArrayList<String> {
        public SuggestionsBuilder suggest(String text) {
            add(text);
            return this;
        }

        public CompletableFuture<List<String>> buildFuture() {
            return CompletableFuture.completedFuture(this);
        }
    }
}
