// Stand-in for Bukkit's scheduler: a timer thread, 50 ms a tick.
package org.bukkit.scheduler;

public abstract class BukkitRunnable extends java.util.TimerTask {
    public void runTaskTimerAsynchronously(Object plugin, long delay, long period) {
        new java.util.Timer().schedule(this, delay * 50, Math.max(period, 1) * 50);
    }
}
