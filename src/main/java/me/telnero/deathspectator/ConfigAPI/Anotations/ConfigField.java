package me.telnero.deathspectator.ConfigAPI.Anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to mark fields in a configuration class as configurable.
 * Fields marked with this annotation can be loaded and saved from a JSON configuration file.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigField {
    // This annotation does not have any members; it is used as a marker.
}
