package me.telnero.deathspectator;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import me.telnero.deathspectator.Utils.MessageUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The DeathSpectator class is the main class of the mod. It initializes the mod,
 * defines the mod's identifier, logger, prefix, and configuration. It also manages
 * the creation of the onDeath.mcfunction file if it does not exist.
 */
public final class DeathSpectator {

    /**
     * The mod identifier.
     */
    public static final String MOD_ID = "deathspectator";

    /**
     * The name of the mod.
     */
    public static final String MOD_NAME = "DeathSpectator";

    /**
     * The logger used to log messages from the mod.
     */
    public static final Logger LOG = LoggerFactory.getLogger(MOD_NAME);

    /**
     * The prefix used for mod messages.
     */
    public static final String PREFIX = "&8[&4Death&cSpectator&8] ";

    /**
     * The configuration object for the mod.
     */
    public static DeathSpectatorConfig config = null; // Initialized as null.

    /**
     * Initializes the mod: loads the configuration and sets up necessary files.
     */
    public static void init() {
        // The config must be assigned before any command or suggestion runs, since both read
        // DeathSpectator.config without a null check.
        config = new DeathSpectatorConfig(); // Initialize the configuration.
        config.init();

        // Create the directory for the configuration file if it does not exist
        File mcfunctionFile = new File("config/DeathSpectator/onDeath.mcfunction");
        // The parent directory is shared with deathspectator.json, so it may already exist once
        // the config has been initialised.
        if (!mcfunctionFile.getParentFile().exists()) {
            mcfunctionFile.getParentFile().mkdirs(); // Create the directory.
        }

        // Verify if the onDeath.mcfunction file exists; create it with a default header if it does not
        if (!mcfunctionFile.exists()) {
            // Only written when missing, so edits a server owner makes to the function file
            // survive restarts.
            try (FileWriter writer = new FileWriter(mcfunctionFile)) {
                writer.write("# Executed when a player dies\n"); // Comment header
                LOG.info(MessageUtils.ansiColor(PREFIX + "&aFile onDeath.mcfunction created successfully.&r"));
            } catch (IOException e) {
                // A write failure is logged but not rethrown, so init still completes without the
                // function file.
                LOG.error("Error creating onDeath.mcfunction:"); // Log an error message
                e.printStackTrace();
            }
        } else {
            // Log a message if the file already exists and will not be modified
            LOG.warn(MessageUtils.ansiColor(PREFIX + "&eThe onDeath.mcfunction file already exists; it will not be modified.&r"));
        }
    }
}
