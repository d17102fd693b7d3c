// Stand-in for the host game SDK's plug-in interface; the host supplies the real one.
package com.quicksdk.plugin;

public interface IPlugin {
	void callPlugin(Object... objects);
}
