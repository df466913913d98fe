package me.telnero.deathspectator.ConfigAPI;

import static java.nio.file.StandardWatchEventKinds.ENTRY_CREATE;
import static java.nio.file.StandardWatchEventKinds.ENTRY_MODIFY;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.WatchKey;
import java.nio.file.WatchService;
import java.util.Arrays;
import java.util.List;

import me.telnero.deathspectator.ConfigAPI.Anotations.ConfigCategory;
import me.telnero.deathspectator.ConfigAPI.Anotations.ConfigField;

/**
 * Keeps the {@link ConfigField} fields of a subclass in a watched JSON file, in the object of
 * their {@link ConfigCategory} if they have one.
 */
public abstract class ConfigAPI {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

    private final Path path;

    // The file's text as last written or read here, so that only outside changes are reloaded.
    private String json;

    /**
     * Creates the configuration stored in the JSON file at the given path.
     */
    public ConfigAPI(String path) {
        // Absolute, so getParent is not null even for a bare file name.
        this.path = Path.of(path).toAbsolutePath();
    }

    /**
     * Loads the file, or writes it with the default values when it is missing, then watches it.
     */
    public void init() {
        WatchService service;
        try {
            // The folder must exist before the default file is written or watched.
            Files.createDirectories(path.getParent());
            if (Files.exists(path))
                read(Files.readString(path));
            else
                save();
            service = FileSystems.getDefault().newWatchService();
            // Only directories can be watched, so any file change in the folder wakes the watcher.
            path.getParent().register(service, ENTRY_CREATE, ENTRY_MODIFY);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Thread watcher = new Thread(() -> watch(service), "ConfigAPI watcher");
        // As a daemon it does not keep the JVM alive.
        watcher.setDaemon(true);
        watcher.start();
    }

    /**
     * Sets a configuration field and saves the file.
     */
    public void set(String name, Object value) {
        try {
            // Any public field is reachable, annotated or not; an unknown name or a value of the
            // wrong type throws.
            getClass().getField(name).set(this, value);
            save();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Returns the names of the configuration fields of exactly the given type, in declaration order.
     */
    public List<String> getElements(Class<?> type) {
        return fields().stream().filter(field -> field.getType() == type).map(Field::getName).toList();
    }

    /**
     * Called after an outside change of the file is read into the fields.
     */
    public abstract void onReload();

    private List<Field> fields() {
        return Arrays.stream(getClass().getFields()).filter(field -> field.isAnnotationPresent(ConfigField.class)).toList();
    }

    private static JsonObject section(JsonObject root, Field field) {
        ConfigCategory category = field.getAnnotation(ConfigCategory.class);
        // Created when missing, so save and read share one layout; a non-object under the category
        // key throws.
        if (category != null && !root.has(category.value()))
            root.add(category.value(), new JsonObject());
        return category == null ? root : root.getAsJsonObject(category.value());
    }

    private synchronized void save() throws Exception {
        JsonObject root = new JsonObject();
        for (Field field : fields())
            section(root, field).add(field.getName(), GSON.toJsonTree(field.get(this)));
        // Set before writing, so the watcher sees its own save as unchanged text and skips a
        // reload.
        json = GSON.toJson(root);
        Files.writeString(path, json);
    }

    // A setting missing from the text keeps its value.
    private void read(String text) throws Exception {
        JsonObject root = JsonParser.parseString(text).getAsJsonObject();
        for (Field field : fields()) {
            JsonObject section = section(root, field);
            if (section.has(field.getName()))
                field.set(this, GSON.fromJson(section.get(field.getName()), field.getType()));
        }
        json = text;
    }

    private void watch(WatchService service) {
        while (true) {
            try {
                WatchKey key = service.take();
                key.pollEvents();
                // Without reset the key reports no further events.
                key.reset();
                synchronized (this) {
                    String text = Files.readString(path);
                    // An editor may empty the file before writing it; a broken edit waits for the next.
                    if (!text.isBlank() && !text.equals(json)) {
                        read(text);
                        onReload();
                    }
                }
            } catch (InterruptedException e) {
                return;
            } catch (Exception e) {
                // Other failures are logged and watching continues.
                e.printStackTrace();
            }
        }
    }
}
