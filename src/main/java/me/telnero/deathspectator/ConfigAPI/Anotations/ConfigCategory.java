package me.telnero.deathspectator.ConfigAPI.Anotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Annotation to define a category for configuration fields.
 * Categories allow for grouping related configuration properties.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ConfigCategory {

    /**
     * Specifies the category name for the configuration field.
     *
     * @return The name of the category.
     */
    String value();
}
