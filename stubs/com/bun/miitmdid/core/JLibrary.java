// Stand-in for the MSA device-id SDK's loader (a device service): there is nothing native to load.
package com.bun.miitmdid.core;

import android.content.Context;

public class JLibrary {
	public static void InitEntry(Context context) {
	}
}
