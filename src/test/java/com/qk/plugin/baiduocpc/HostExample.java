/*
 * Plays a whole game session against the plug-in under Robolectric so its log can be read by eye.
 * It registers the plug-in with a fresh PluginManager, then calls the nodes in the order a host
 * would: app start, init, login, role, custom event, pay and logout. Each node's arguments are
 * built just before its call, and the shared User session is filled before login so the login node
 * has a user to report.
 */
package com.qk.plugin.baiduocpc;

import android.app.Activity;

import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The host's part, as a game runs: registers the plug-in and calls its nodes in a game's order.
 * Not a test; started with `mvn -q test -Dtest=HostExample`.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

	@Test
	public void run() throws Exception {
		// Routes android.util.Log, and with it every line the BaiduAction class logs, to the
		// console.
		ShadowLog.stream = System.out;
		PluginManager manager = new PluginManager();
		new Manager().registerPlugins(manager);

		manager.callPlugin(PluginNode.ONAPPLICATION_ONCREATE, RuntimeEnvironment.getApplication());
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		manager.callPlugin(PluginNode.AFTER_INIT, activity);

		UserInfo user = new UserInfo();
		user.setUID("u1001");
		user.setUserName("player");
		User.getInstance().setUserInfo(user);
		manager.callPlugin(PluginNode.AFTER_LOGIN, activity);

		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleLevel("1");
		role.setServerID("s1");
		role.setServerName("Server One");
		// The trailing true marks the role as newly created; the tests expect REGISTER for true
		// and UPGRADE for false.
		manager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role, true);

		Object[] event = {"TUTORIAL_DONE", new JSONObject().put("step", 3)};
		manager.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, CallFunctionPlugin.ON_EVENT, event);

		OrderInfo order = new OrderInfo();
		order.setAmount(6.0);
		order.setGoodsName("60 gems");
		manager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, user, order, role, "order-1");
		Thread.sleep(1000); // lets the pay check's first (unpaid) answer show

		manager.callPlugin(PluginNode.AFTER_LOGOUT);
	}
}
