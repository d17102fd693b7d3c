// Stand-in for the host game SDK's plug-in entry point; the host supplies the real one.
package com.quicksdk.plugin;

public interface IPluginInit {
	void registerPlugins(PluginManager manager);
}
