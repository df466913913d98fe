package me.telnero.deathspectator;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.suggestion.SuggestionProvider;

import java.util.List;

import me.telnero.deathspectator.Utils.MessageUtils;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;

/**
 * The DeathSpectatorCommand class handles the "deathspectator" command and its subcommands.
 * It includes functionality to modify the mod's configuration through commands.
 */
public class DeathSpectatorCommand {

    /**
     * Registers the commands for the mod, including "setconfig".
     */
    public static void registerCommands(CommandDispatcher<CommandSourceStack> dispatcher) {
        // Command tree is deathspectator setconfig <property> <value>, where value must parse as a
        // boolean.
        dispatcher.register(Commands.m_82127_("deathspectator")
                .requires(s -> s.m_6761_(2)) // Ensures only sources with permission level 2 or higher can use the command.
                .then(Commands.m_82127_("setconfig")
                        .then(Commands.m_82129_("property", StringArgumentType.string())
                                .suggests(PROPERTY_SUGGESTIONS) // Suggestions for property names based on config.
                                .then(Commands.m_82129_("value", BoolArgumentType.bool())
                                        .executes(context -> { // Executes the command with the provided property and value.
                                            execute(context, context.getSource());
                                            return Command.SINGLE_SUCCESS;
                                        })))));
    }

    /**
     * Executes the command logic to set a config property.
     */
    public static void execute(CommandContext<CommandSourceStack> context, CommandSourceStack source) {
        // Users type the short category names shown in suggestions; they are mapped back to the
        // real field names below.
        String property = StringArgumentType.getString(context, "property");
        boolean value = BoolArgumentType.getBool(context, "value");
        
        // Example: "deathMessage" becomes "deathMessage_enabled", the only boolean field in that
        // category.
        if (property.equals("deathMessage")) {
            property = "deathMessage_enabled";
        } else if (property.equals("titleSubtitle")) {
            property = "titleSubtitle_enabled";
        }

        // Only boolean fields are accepted, so string and int settings such as
        // titleSubtitle_fadeIn cannot be changed by this command.
        if (DeathSpectator.config.getElements(boolean.class).contains(property)) {
            DeathSpectator.config.set(property, value); // Updates the config property.
            source.m_243053_(Component.m_237113_(MessageUtils
                    .color(DeathSpectator.PREFIX + "&aProperty '" + property + "' set to: " + value + ".")));
        } else {
            // This list is hand-written and must be kept in step with the boolean fields in
            // DeathSpectatorConfig.
            source.m_243053_(Component.m_237113_(MessageUtils
                    .color(DeathSpectator.PREFIX + "&cUnknown property. Available: " 
                        + "enabled, deathMessage, inventoryDrop, consoleLogs, uhcMode, titleSubtitle")));
        }
    }

    /**
     * Provides suggestions for property names when using the "setconfig" command.
     */
    private static final SuggestionProvider<CommandSourceStack> PROPERTY_SUGGESTIONS = (context, builder) -> {
        // Category-prefixed fields are collapsed to their short name so suggestions match the
        // aliases accepted by execute.
        List<String> properties = DeathSpectator.config.getElements(boolean.class); // Retrieves all boolean properties from the config.
        for (String property : properties) {
            if (property.startsWith("deathMessage_")) {
                builder.suggest("deathMessage");
            } else if (property.startsWith("titleSubtitle_")) {
                builder.suggest("titleSubtitle");
            } else {
                builder.suggest(property);
            }
        }
        return builder.buildFuture(); // Returns the list of suggestions.
    };
}
