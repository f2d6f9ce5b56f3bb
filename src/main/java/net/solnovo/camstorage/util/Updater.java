/*
 * Fetches a project's file list from the ServerMods API and, unless NO_DOWNLOAD is given,
 * downloads the newest file into an update folder beside the given file. All the work runs in the
 * constructor. Afterwards getResult reports the outcome, while getLatestName and getLatestFileLink
 * read fields of the newest entry. Those two need the fetch to have succeeded, since latest stays
 * null otherwise.
 */
package net.solnovo.camstorage.util;

import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

import com.google.gson.Gson;

public class Updater
{

    public enum UpdateType
    {
        DEFAULT, NO_DOWNLOAD
    }

    public enum UpdateResult
    {
        SUCCESS, NO_UPDATE, FAIL_DBO, UPDATE_AVAILABLE
    }

    /**
     * Stays FAIL_DBO whenever a step throws, because the catch leaves it unchanged.
     */
    private UpdateResult result = UpdateResult.FAIL_DBO;
    private Map<String, String> latest;

    public Updater(JavaPlugin plugin, int id, File file, UpdateType type, boolean announce)
    {
        try
        {
            // The ServerMods API lists the project's files, the newest last.
            Map[] files = new Gson().fromJson(new InputStreamReader(new URL(System.getProperty("updater.host", "https://servermods.forgesvc.net") + "/servermods/files?projectIds=" + id).openStream()), Map[].class);
            // An empty list gives index -1, which throws and so ends in FAIL_DBO.
            latest = files[files.length - 1];
            // Matches by name suffix: with version 1.2, a latest name ending " v1.2" means
            // NO_UPDATE, while " v1.3" counts as newer.
            if (getLatestName().endsWith(" v" + plugin.getDescription().getVersion()))
                result = UpdateResult.NO_UPDATE;
            else if (type == UpdateType.NO_DOWNLOAD)
                result = UpdateResult.UPDATE_AVAILABLE;
            else
            {
                // With file plugins/CamStorage.jar, the download goes to
                // plugins/update/CamStorage.jar and replaces any earlier copy.
                File update = new File(file.getParentFile(), "update/" + file.getName());
                update.getParentFile().mkdirs();
                Files.copy(new URL(getLatestFileLink()).openStream(), update.toPath(), StandardCopyOption.REPLACE_EXISTING);
                result = UpdateResult.SUCCESS;
            }
        }
        catch (Exception ex)
        {
            // Failures are logged only when announce is true and otherwise pass silently.
            if (announce)
                plugin.getLogger().warning(ex.toString());
        }
    }

    public UpdateResult getResult()
    {
        return result;
    }

    public String getLatestName()
    {
        return latest.get("name");
    }

    public String getLatestFileLink()
    {
        return latest.get("downloadUrl");
    }
}
