// Stand-in for the Paper API's YamlConfiguration: reads a YAML file into a FileConfiguration.
package org.bukkit.configuration.file;

import org.yaml.snakeyaml.Yaml;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.Map;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        if (file.exists()) {
            try (Reader reader = Files.newBufferedReader(file.toPath())) {
                Map<String, Object> values = new Yaml().load(reader);
                if (values != null)
                    config.values = values;
            } catch (IOException e) {
                // Paper logs a failed read and returns an empty configuration; this stub throws.
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }
}
