/*
 * Plugin entry point: on enable it keeps itself in a static field and passes itself to
 * CStorage_UpdateChecker.update.
 */
package net.solnovo.camstorage;

import java.io.File;

import org.bukkit.plugin.java.JavaPlugin;

public class CamStorage extends JavaPlugin
{

    /**
     * Set in onEnable and null until then.
     */
    public static CamStorage pluginConfig;

    @Override
    public void onEnable()
    {
        pluginConfig = this;
        CStorage_UpdateChecker.update(this);
    }

    /**
     * Widens the inherited protected getFile to public so other classes can call it.
     */
    @Override
    public File getFile()
    {
        return super.getFile();
    }
}
