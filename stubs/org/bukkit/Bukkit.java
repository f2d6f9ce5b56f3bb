// Stand-in for the Bukkit server: main enables the plugin, its yml files as system properties.
package org.bukkit;

import java.util.Properties;

public class Bukkit {
    public static void main(String[] args) throws Exception {
        Properties yml = new Properties();
        yml.load(Bukkit.class.getResourceAsStream("/plugin.yml"));
        yml.load(Bukkit.class.getResourceAsStream("/config.yml"));
        yml.forEach(System.getProperties()::putIfAbsent);
        ((org.bukkit.plugin.java.JavaPlugin) Class.forName(yml.getProperty("main")).newInstance()).onEnable();
    }

    public static void broadcastMessage(String message) { System.out.println(message); }
}
