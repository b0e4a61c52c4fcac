// Stand-in for the Bukkit 1.7.9 server API, which no registry serves: only what SKits calls.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** A YAML file's values over the defaults of the plug-in's own config.yml; paths are dotted, as in "Spawn.x". */
public class FileConfiguration {
    private final Map<String, Object> values;
    private final Map<String, Object> defaults;

    public FileConfiguration(File file, URL defaults) {
        // A file that can't be read or parsed throws here; Bukkit's
        // YamlConfiguration.loadConfiguration logs the error and keeps an empty configuration.
        try {
            this.values = file.exists() ? load(new FileInputStream(file)) : new LinkedHashMap<String, Object>();
            this.defaults = defaults == null ? new LinkedHashMap<String, Object>() : load(defaults.openStream());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> load(InputStream in) throws IOException {
        try {
            Map<String, Object> map = new Yaml().load(in);
            return map == null ? new LinkedHashMap<String, Object>() : map;
        } finally {
            in.close();
        }
    }

    public FileConfiguration options() { return this; }

    /** With true, every default missing from the values is copied in, so that a save writes it. */
    public void copyDefaults(boolean copy) {
        if (copy) {
            copy(defaults, values);
        }
    }

    @SuppressWarnings("unchecked")
    private static void copy(Map<String, Object> from, Map<String, Object> to) {
        for (Map.Entry<String, Object> entry : from.entrySet()) {
            if (entry.getValue() instanceof Map) {
                copy((Map<String, Object>) entry.getValue(), section(to, entry.getKey()));
            } else if (!to.containsKey(entry.getKey())) {
                to.put(entry.getKey(), entry.getValue());
            }
        }
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> section(Map<String, Object> parent, String key) {
        if (!(parent.get(key) instanceof Map)) {
            parent.put(key, new LinkedHashMap<String, Object>());
        }
        return (Map<String, Object>) parent.get(key);
    }

    private static Object find(Map<String, Object> root, String path) {
        Object value = root;
        for (String key : path.split("\\.")) {
            value = value instanceof Map ? ((Map<?, ?>) value).get(key) : null;
        }
        return value;
    }

    public Object get(String path) {
        Object value = find(values, path);
        return value != null ? value : find(defaults, path);
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> map = values;
        for (int i = 0; i < keys.length - 1; i++) {
            map = section(map, keys[i]);
        }
        // A null is stored, and reads then fall through to the default; Bukkit's set with null
        // removes the entry.
        map.put(keys[keys.length - 1], value);
    }

    public void save(File file) {
        file.getParentFile().mkdirs();
        DumperOptions options = new DumperOptions();
        options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8")) {
            new Yaml(options).dump(values, out);
        } catch (IOException e) {
            // Bukkit's save(File) throws IOException instead.
            throw new IllegalStateException(e);
        }
    }
}
