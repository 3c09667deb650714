// Bukkit API stand-in: calls each @EventHandler method whose parameter the event is an instance of, in registration order.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.event.*;

public class PluginManager {
	private final List<Map.Entry<Method, Listener>> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, Plugin plugin) {
		for (Method m : listener.getClass().getMethods()) if (m.isAnnotationPresent(EventHandler.class)) handlers.add(new AbstractMap.SimpleEntry<>(m, listener));
	}

	/** A handler's exception is printed, and the others still run. */
	public void callEvent(Event event) {
		for (Map.Entry<Method, Listener> h : handlers) if (h.getKey().getParameterTypes()[0].isInstance(event)) try {
			h.getKey().invoke(h.getValue(), event);
		} catch (ReflectiveOperationException e) {
			e.printStackTrace();
		}
	}
}
