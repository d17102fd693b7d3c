// Stand-in for the host game SDK's plug-in registry: plug-ins register at a node, the host calls the node.
package com.quicksdk.plugin;

import java.util.HashMap;

public class PluginManager {
	private final HashMap<String, IPlugin> plugins = new HashMap<String, IPlugin>();

	public void registerPlugin(String node, IPlugin plugin) {
		plugins.put(node, plugin);
	}

	/** The host's side: runs the plug-in registered at the node, if any. */
	public void callPlugin(String node, Object... objects) {
		IPlugin plugin = plugins.get(node);
		if (plugin != null) {
			plugin.callPlugin(objects);
		}
	}
}
