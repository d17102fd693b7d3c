// Stand-in for Baidu's action SDK (an ad service): it sends nothing, and logs each call with its arguments.
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Each method writes one info log line and keeps no state, so setters change nothing.
 */
public class BaiduAction {
	public static final String TAG = "BaiduAction";

	public static void init(Context context, long userActionSetId, String appSecretKey) {
		Log.i(TAG, "init " + context + " " + userActionSetId + " " + appSecretKey);
	}

	public static void enableClip(boolean enable) {
		Log.i(TAG, "enableClip " + enable);
	}

	public static void setPrintLog(boolean printLog) {
		Log.i(TAG, "setPrintLog " + printLog);
	}

	public static void setPrivacyStatus(int status) {
		Log.i(TAG, "setPrivacyStatus " + status);
	}

	public static void setOaid(String oaid) {
		Log.i(TAG, "setOaid " + oaid);
	}

	public static void setActivateInterval(Context context, int days) {
		Log.i(TAG, "setActivateInterval " + context + " " + days);
	}

	public static void logAction(String actionType, JSONObject actionParam) {
		Log.i(TAG, "logAction " + actionType + " " + actionParam);
	}
}
