/*
 * When the game sets role info, reports either a REGISTER action for a newly created role or an
 * UPGRADE action otherwise. The report goes to BaiduAction and holds the user ID, role ID, level
 * and server fields. The role info and the create flag come from the arguments, while the user
 * comes from the SDK singleton. With no logged-in user, nothing is reported.
 */
package com.qk.plugin.baiduocpc;

import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.IPlugin;

import org.json.JSONException;
import org.json.JSONObject;

public class SetGameRolePlugin implements IPlugin {

	private final static String TAG = "qk.plugin.baiduocpc";

	@Override
	public void callPlugin(Object... objects) {
		Log.d(TAG, "SetGameRolePlugin");
		boolean createRole = false;
		GameRoleInfo gameRoleInfo = null;
		// Arguments are read only when there are at least three. objects[2] must then be a
		// non-null Boolean, or the unboxing cast throws. A value at index 1 that is not a
		// GameRoleInfo leaves gameRoleInfo null.
		if (objects != null && objects.length > 2) {
			Object arg = objects[1];
			if (arg instanceof GameRoleInfo) {
				gameRoleInfo = (GameRoleInfo) arg;
			}
			createRole = (Boolean) objects[2];
		}

		Log.d(TAG, "SetGameRolePlugin createRole====" + createRole);
		Log.d(TAG, "SetGameRolePlugin roleInfo====" + gameRoleInfo);

		UserInfo userInfo = User.getInstance().getUserInfo();

		Log.d(TAG, "SetGameRolePlugin userInfo====" + userInfo);
		if (userInfo != null) {
			Log.d(TAG, "SetGameRolePlugin userInfo.getUID()====" + userInfo.getUID());

			String userId = userInfo.getUID();
			// gameRoleInfo must be non-null here, because roleID is read outside the try below.
			String roleID = gameRoleInfo.getGameRoleID();
			int level = 0;
			String serverId = "";
			String serverName = "";

			// A non-numeric level keeps level 0 but still sends the server fields. For example,
			// level "abc" sends level 0 with the role's serverId.
			try {
				serverId = gameRoleInfo.getServerID();
				serverName = gameRoleInfo.getServerName();
				level = Integer.parseInt(gameRoleInfo.getGameRoleLevel());
			} catch (Exception e) {
				Log.e(TAG, "SetGameRolePlugin level Exception", e);
			}

			// createRole true gives REGISTER. False, or too few arguments, gives UPGRADE.
			String actionType = createRole ? "REGISTER" : "UPGRADE";
			JSONObject actionParam = new JSONObject();
			try {
				actionParam.put("userId", userId);
				actionParam.put("roleID", roleID);
				actionParam.put("level", level);
				actionParam.put("serverId", serverId);
				actionParam.put("serverName", serverName);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Log.d(TAG, "BaiduAction.logAction actionType====" + actionType);
			Log.d(TAG, "BaiduAction.logAction userId====" + userId);
			Log.d(TAG, "BaiduAction.logAction roleID====" + roleID);
			Log.d(TAG, "BaiduAction.logAction level====" + level);
			Log.d(TAG, "BaiduAction.logAction serverId====" + serverId);
			Log.d(TAG, "BaiduAction.logAction serverName====" + serverName);

			BaiduAction.logAction(actionType, actionParam);
		}
	}

}
