// Stand-in for Bukkit's JavaPlugin, reading the system properties that Bukkit.main sets.
package org.bukkit.plugin.java;

import java.io.File;
import java.util.logging.Logger;

public abstract class JavaPlugin {
    public abstract void onEnable();

    public Logger getLogger() { return Logger.getLogger(getClass().getName()); }

    /**
     * Gives a fixed plugins/<class>.jar path, unlike Bukkit, which returns the plugin's real jar.
     */
    protected File getFile() { return new File("plugins", getClass().getSimpleName() + ".jar"); }

    public Settings getDescription() { return new Settings(); }

    public Settings getConfig() { return new Settings(); }

    public static class Settings {
        public String getString(String key) { return System.getProperty(key); }

        public boolean getBoolean(String key) { return Boolean.getBoolean(key); }

        public String getVersion() { return System.getProperty("version"); }
    }
}
