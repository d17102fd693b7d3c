/*
 * Handles extended-function calls. For type ON_EVENT it takes an event code and JSON properties
 * from objects[2] and forwards them to BaiduAction.logAction. Other types do nothing.
 */
package com.qk.plugin.baiduocpc;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.quicksdk.plugin.IPlugin;

import org.json.JSONObject;

public class CallFunctionPlugin implements IPlugin{
	private final static String TAG = "qk.plugin.baiduocpc";
	/**
	 * Compared against objects[1]. Only this value triggers an event report.
	 */
	public static final int ON_EVENT = 20000;
	
	@Override
	public void callPlugin(Object... objects) {
		// objects[1] must be an Integer. A null, missing or other entry throws before the try
		// below.
		Log.d(TAG,"callPlugin :" + objects[1]);
		Log.d(TAG,"callPlugin objects.length:" + objects.length);
		
		int type = (Integer) objects[1];
		
		for (int i = 0; i < objects.length; i++) {
			Log.d(TAG,"objects["+i+"]======" + objects[i]);
		}
		
		switch (type) {
		case ON_EVENT:
			try {
				Activity activity = (Activity) objects[0];

				// objects[2] must be an Object[] with a String at index 0 and a JSONObject at
				// index 1. A wrong type or a shorter array throws, and the exception is only
				// logged. A null skips the report.
				if (objects[2] != null) {
					printObj((Object[])objects[2]);
					
					onEvent(activity,
							(String) ((Object[]) objects[2])[0],
							(JSONObject) ((Object[]) objects[2])[1]);
				}
			} catch (Exception e) {
				Log.d(TAG,"ON_EVENT Exception e:" + e.getMessage());
			}
			break;
		default:
		}
		
	}
	
	private void printObj(Object[] obj){
		Log.d(TAG, "objects[2] start");
		
		int length = obj.length;
		Log.d(TAG, "objects[2] length====" + length);
		for (int i = 0; i < length; i++) {
			Log.d(TAG, "objects[" + i + "]======" + obj[i]);
		}
		
		Log.d(TAG, "objects[2] end");
	}
	
	/**
	 * Public entry that reports any event code directly. The activity parameter is accepted but
	 * not read.
	 */
	public void onEvent(Activity activity, String eventCode, JSONObject properties){
		
		Log.d(TAG,"BaiduAction.logAction() eventCode====" + eventCode);
		Log.d(TAG,"BaiduAction.logAction() properties====" + properties);
		
		BaiduAction.logAction(eventCode,properties);
	}
}
