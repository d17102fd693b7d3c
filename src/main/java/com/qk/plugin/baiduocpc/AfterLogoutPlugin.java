/*
 * Logout hook registered by Manager. It only logs the call and reports nothing.
 */
package com.qk.plugin.baiduocpc;

import android.util.Log;

import com.quicksdk.plugin.IPlugin;

public class AfterLogoutPlugin implements IPlugin {
	private final static String TAG = "qk.plugin.baiduocpc";
	
	@Override
	public void callPlugin(Object... objects) {
		Log.d(TAG,"AfterLogoutPlugin");
		
	}
	
}
