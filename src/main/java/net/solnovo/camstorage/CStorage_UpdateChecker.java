/*
 * Runs a repeating asynchronous update check, reading the interval once when update is called but
 * re-reading the check and download switches on every run, so toggling them takes effect at the
 * next run. Depending on the download switch, an Updater either installs the latest version and
 * announces it, or only reports that one exists.
 */
package net.solnovo.camstorage;

import java.util.logging.Level;

import net.solnovo.camstorage.util.Updater;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.scheduler.BukkitRunnable;

public class CStorage_UpdateChecker
{

    public static void update(final CamStorage plugin)
    {
        long period;
        try
        {
            // The value is in seconds; a missing key gives null, and Long.parseLong throws
            // NumberFormatException for it, so that case also falls back to 3600.
            period = Long.parseLong(CamStorage.pluginConfig.getConfig().getString("updates.frequency"));
        }
        catch (NumberFormatException ex)
        {
            period = 3600;
            plugin.getLogger().warning("The frequency in the CamStorage config was in an invalid format. Please repair this issue. Using 3600 seconds as update check frequency.");
        }
        // Starts with no delay and repeats every period seconds converted to ticks at 20 per
        // second, e.g. 3600 becomes 72000.
        new BukkitRunnable()
        {

            @Override
            public void run()
            {
                if (CamStorage.pluginConfig.getConfig().getBoolean("updates.check"))
                {
                    if (CamStorage.pluginConfig.getConfig().getBoolean("updates.download"))
                    {
                        Updater updater = new Updater(plugin, 93669, plugin.getFile(), Updater.UpdateType.DEFAULT, true);
                        // NO_UPDATE stays silent; every other non-success result is logged as a
                        // warning.
                        if (updater.getResult() == Updater.UpdateResult.SUCCESS)
                            Bukkit.broadcastMessage(ChatColor.GOLD + "CamStorage has just updated to the latest version: " + updater.getLatestName() + ". Please reload or restart the server to complete the update progress. You can also dynamically reload the plugin if you have capabilities to do so.");
                        else if (updater.getResult() != Updater.UpdateResult.NO_UPDATE)
                            plugin.getLogger().log(Level.WARNING, "CamStorage failed to update! Reason: {0}", updater.getResult().toString());
                    }
                    else
                    {
                        Updater updater = new Updater(plugin, 93669, plugin.getFile(), Updater.UpdateType.NO_DOWNLOAD, true);
                        // In this branch, any result besides UPDATE_AVAILABLE produces no output.
                        if (updater.getResult() == Updater.UpdateResult.UPDATE_AVAILABLE)
                        {
                            Bukkit.broadcastMessage(ChatColor.GOLD + "CamStorage has a new version available: " + updater.getLatestName());
                            plugin.getLogger().log(Level.INFO, "A new version of CamStorage was found, you can obtain it here: {0}", updater.getLatestFileLink());
                        }
                    }

                }
            }
        }.runTaskTimerAsynchronously(plugin, 0, 20 * period);
    }
}
