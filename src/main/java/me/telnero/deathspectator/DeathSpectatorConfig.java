/*
 * Declares the mod's settings as public fields with defaults and passes their JSON file path to
 * the ConfigAPI superclass. Fields prefixed deathMessage_ or titleSubtitle_ carry a
 * @ConfigCategory of that prefix. DeathSpectator.init builds one instance into its static config
 * field. DeathSpectatorCommand reads and sets the boolean settings by field name.
 */
package me.telnero.deathspectator;

import me.telnero.deathspectator.ConfigAPI.Anotations.ConfigCategory;
import me.telnero.deathspectator.ConfigAPI.Anotations.ConfigField;
import me.telnero.deathspectator.ConfigAPI.ConfigAPI;
import me.telnero.deathspectator.Utils.MessageUtils;

/**
 * The DeathSpectatorConfig class is a subclass of ConfigAPI. It defines the default properties
 * for the DeathSpectator mod's configuration file.
 */
public class DeathSpectatorConfig extends ConfigAPI {

    @ConfigField
    public boolean enabled = true;

    /**
     * The setconfig command rewrites the shorthand "deathMessage" to this field name. Its
     * suggestions show "deathMessage" for every field starting with "deathMessage_".
     */
    @ConfigField
    @ConfigCategory("deathMessage")
    public boolean deathMessage_enabled = true;

    @ConfigField
    @ConfigCategory("deathMessage")
    public String deathMessage_message = "%death_message%";

    @ConfigField
    public boolean inventoryDrop = true;

    @ConfigField
    public boolean consoleLogs = false;

    @ConfigField
    public boolean uhcMode = false;

    /**
     * The setconfig command likewise maps "titleSubtitle" to this field.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public boolean titleSubtitle_enabled = false;

    @ConfigField
    @ConfigCategory("titleSubtitle")
    public String titleSubtitle_title = "&cYou have died";

    @ConfigField
    @ConfigCategory("titleSubtitle")
    public String titleSubtitle_subtitle = "&7You are now in spectator mode";

    /**
     * setconfig parses its value only as true or false, so it cannot supply these int settings.
     */
    @ConfigField
    @ConfigCategory("titleSubtitle")
    public int titleSubtitle_fadeIn = 2;

    @ConfigField
    @ConfigCategory("titleSubtitle")
    public int titleSubtitle_duration = 4;

    @ConfigField
    @ConfigCategory("titleSubtitle")
    public int titleSubtitle_fadeOut = 2;

    /**
     * Constructor to initialize the configuration file path.
     */
    public DeathSpectatorConfig() {
        // DeathSpectator.init calls init() on this config before it creates the
        // config/DeathSpectator directory.
        super("config/DeathSpectator/deathspectator.json");
    }

    /**
     * Called when the configuration is reloaded.
     */
    @Override
    public void onReload() {
        // consoleLogs defaults to false, so reloads stay silent unless it is enabled.
        if (consoleLogs)
            DeathSpectator.LOG.info(MessageUtils.ansiColor(DeathSpectator.PREFIX + "&aConfiguration changed, reloading...&r"));
    }
}
