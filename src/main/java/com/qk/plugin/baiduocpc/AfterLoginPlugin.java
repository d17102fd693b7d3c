/*
 * After login, sets the BaiduAction activation interval when a context argument is given. If a
 * user is logged in, it also reports a LOGIN action with the user's ID and name.
 */
package com.qk.plugin.baiduocpc;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.quicksdk.User;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class AfterLoginPlugin implements IPlugin {
	private final static String TAG = "qk.plugin.baiduocpc";
	
	@Override
	public void callPlugin(Object... objects) {
		Log.d(TAG,"AfterLoginPlugin");
		
		if(objects != null && objects.length > 0){
			Application mApplication = null;
			Object arg = objects[0];
			// objects[0] may be an Activity or the Application itself. Any other type throws
			// ClassCastException here.
			if(arg instanceof Activity){
				mApplication = ((Activity) arg).getApplication();
			}else{
				mApplication = (Application)arg;
			}
			Log.d(TAG,"setActivateInterval");
			BaiduAction.setActivateInterval(mApplication, 7);
		}
		
		// User info comes from the SDK singleton, not from the arguments. When it is null, the
		// LOGIN report is skipped.
		UserInfo userInfo = User.getInstance().getUserInfo();
		
		Log.d(TAG,"AfterLoginPlugin userInfo====" + userInfo);
		if(userInfo != null){
			Log.d(TAG,"AfterLoginPlugin userInfo.getUID()====" + userInfo.getUID());
			String userId = userInfo.getUID();
			String username = userInfo.getUserName();
			
			Log.d(TAG,"AfterLoginPlugin onLogin");
			JSONObject actionParam = new JSONObject();
			try {
				actionParam.put("userId", userId);
				actionParam.put("username", username);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.d(TAG,"BaiduAction.logAction(ActionType.LOGIN) userId====" + userId);
			Log.d(TAG,"BaiduAction.logAction(ActionType.LOGIN) username====" + username);
			
			BaiduAction.logAction("LOGIN",actionParam);
		}
		
	}
	
}
