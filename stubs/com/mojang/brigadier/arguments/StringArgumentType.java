// Stand-in for Brigadier's StringArgumentType: one word, without quoting.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import java.util.function.Function;

public final class StringArgumentType {
    public static Function<String, String> string() {
        // Keeps quotes, which Brigadier's string() would remove.
        return word -> word;
    }

    public static String getString(CommandContext<?> context, String name) {
        return (String) context.arguments().get(name);
    }
}
