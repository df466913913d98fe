// Stand-in for the server's start: loads the mod, registers its commands, runs console lines (a final Tab completes).
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.Scanner;
import me.telnero.deathspectator.forge.DeathSpectatorForge;
import net.minecraft.commands.CommandSourceStack;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;

public final class Main {
    public static void main(String[] args) {
        new DeathSpectatorForge();
        CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Defaults to level 4 with no argument, the level Minecraft gives its server console
        // source.
        CommandSourceStack source = new CommandSourceStack(args.length > 0 ? Integer.parseInt(args[0]) : 4,
                message -> System.out.println(message.getString()));
        for (Scanner console = new Scanner(System.in); console.hasNextLine(); ) {
            String line = console.nextLine();
            try {
                if (line.endsWith("\t"))
                    System.out.println(dispatcher.getCompletionSuggestions(line.substring(0, line.length() - 1), source).join());
                else
                    dispatcher.execute(line, source);
            } catch (CommandSyntaxException e) {
                System.out.println(e.getMessage());
            }
        }
    }
}
