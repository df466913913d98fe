// Stand-in for Brigadier's BoolArgumentType.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.function.Function;

public final class BoolArgumentType {
    public static Function<String, Boolean> bool() {
        return word -> {
            // Empty words fail here too, where Brigadier reports an expected bool.
            if (!word.matches("true|false"))
                throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + word + "'");
            return Boolean.valueOf(word);
        };
    }

    public static boolean getBool(CommandContext<?> context, String name) {
        return (Boolean) context.arguments().get(name);
    }
}
