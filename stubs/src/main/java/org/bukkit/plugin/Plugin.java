// Stand-in for the Paper API's Plugin: a loaded plugin, known by its name, with its data folder.
package org.bukkit.plugin;

import java.io.File;

public interface Plugin {
    String getName();

    File getDataFolder();
}
