// Bukkit API stand-in: a task waits for the next tick, which the stand-in server runs after each console line.
package org.bukkit.scheduler;

import java.util.*;
import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	public final Queue<Runnable> tasks = new ArrayDeque<>();

	public int scheduleSyncDelayedTask(Plugin plugin, Runnable task) {
		tasks.add(task);
		return tasks.size();
	}
}
