package me.telnero.deathspectator.forge;

import me.telnero.deathspectator.DeathSpectator;
import me.telnero.deathspectator.DeathSpectatorCommand;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * The mod's entry point, which Forge constructs when it loads the mod.
 */
@Mod(DeathSpectator.MOD_ID)
public class DeathSpectatorForge {

    /**
     * Initializes the mod and registers its commands when the server builds its command tree.
     */
    public DeathSpectatorForge() {
        DeathSpectator.init();
        // Runs on every RegisterCommandsEvent, after init has already run in this constructor.
        MinecraftForge.EVENT_BUS.addListener((RegisterCommandsEvent event) -> DeathSpectatorCommand.registerCommands(event.getDispatcher()));
    }
}
