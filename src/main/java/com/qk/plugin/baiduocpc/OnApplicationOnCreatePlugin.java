/*
 * At application creation, initialises BaiduAction with the configured action set ID and secret
 * key. It turns enableClip off and print logging on.
 */
package com.qk.plugin.baiduocpc;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.AppConfig;

public class OnApplicationOnCreatePlugin implements IPlugin {
	private final static String TAG = "qk.plugin.baiduocpc";

	/**
	 * Both keys are read once, when the class loads, so later config changes are not seen.
	 */
	private final static String BAIDUMOB_USER_ACTION_SET_ID = AppConfig.getInstance().getConfigValue("BAIDUMOB_USER_ACTION_SET_ID");
	private final static String BAIDUMOB_APP_SECRET_KEY = AppConfig.getInstance().getConfigValue("BAIDUMOB_APP_SECRET_KEY");

	@Override
	public void callPlugin(Object... objects) {
		Log.d(TAG, "OnApplicationOnCreatePlugin");
		Log.d(TAG,"BAIDUMOB_USER_ACTION_SET_ID=====" + BAIDUMOB_USER_ACTION_SET_ID);
		// only whether the secret is configured is logged, never its value
		Log.d(TAG,"BAIDUMOB_APP_SECRET_KEY set=====" + (BAIDUMOB_APP_SECRET_KEY != null));
		
		Application mApplication = null;
		// mApplication stays null when no argument is given, and it is still passed to init.
		if (objects != null && objects.length > 0) {
			Object arg = objects[0];
			if (arg instanceof Activity) {
				mApplication = ((Activity) arg).getApplication();
			} else {
				mApplication = (Application) arg;
			}
		}

		Log.d(TAG,"enableClip: false");
		BaiduAction.enableClip(false);
		// The set ID must be a decimal long. A missing or non-numeric value makes parseLong throw,
		// and nothing here catches it.
		BaiduAction.init(mApplication, Long.parseLong(BAIDUMOB_USER_ACTION_SET_ID), BAIDUMOB_APP_SECRET_KEY);
		BaiduAction.setPrintLog(true);
		AppConfig.getInstance().getConfigValue("baidu_agree_private");
		
		Log.d(TAG,"application=====" + mApplication);
		
	}

}
