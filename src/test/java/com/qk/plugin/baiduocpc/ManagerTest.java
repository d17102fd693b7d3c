/*
 * Checks what the plug-in reports for each host node by reading back log lines, since the
 * BaiduAction class here logs each SDK call instead of sending it. A test calls a node on the
 * registered PluginManager and compares that tag's messages, joined by List.toString, with the
 * exact expected calls. setUp registers the plug-in and empties the shared User session, so a test
 * that needs a user or a config value sets it first. Pay results are awaited by polling the log
 * with waitFor instead of being asserted at once.
 */
package com.qk.plugin.baiduocpc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.baidu.mobads.action.BaiduAction;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;
import com.quicksdk.utility.AppConfig;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ManagerTest {
	/**
	 * JUnit builds a new test instance for each test method, so each test gets its own registry
	 * and registrations never pile up.
	 */
	private final PluginManager manager = new PluginManager();
	private Application app;
	private Activity activity;
	private UserInfo user;

	@Before
	public void setUp() {
		new Manager().registerPlugins(manager);
		app = RuntimeEnvironment.getApplication();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		user = new UserInfo();
		user.setUID("u1");
		user.setUserName("alice");
		// User is a process-wide singleton, so it is cleared here; without this, a user left by an
		// earlier test would reach the login and role nodes.
		User.getInstance().setUserInfo(null);
	}

	/**
	 * Returns the messages only, in log order; tests compare their toString form, such as "[a,
	 * b]", with literal expected text.
	 */
	private List<String> messages(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			lines.add(item.msg);
		}
		return lines;
	}

	/** What the plug-in reported: the BaiduAction stand-in's log lines. */
	private List<String> sent() {
		return messages(BaiduAction.TAG);
	}

	private boolean logged(String tag, String msg) {
		return messages(tag).contains(msg);
	}

	/**
	 * Polls up to 100 times, 50 ms apart (about 5 seconds), then asserts, so a line that never
	 * arrives fails with the awaited message as the reason.
	 */
	private void waitFor(String tag, String msg) throws InterruptedException {
		for (int i = 0; i < 100 && !logged(tag, msg); i++) {
			Thread.sleep(50);
		}
		assertTrue(msg, logged(tag, msg));
	}

	private GameRoleInfo role(String level) {
		GameRoleInfo role = new GameRoleInfo();
		role.setGameRoleID("r1");
		role.setGameRoleLevel(level);
		role.setServerID("s1");
		role.setServerName("Server One");
		return role;
	}

	@Test
	public void eachNodeReachesItsPlugin() {
		// Nodes get missing or odd arguments here; the test checks only that each node's plugin
		// logged under Manager.TAG that it ran, not what it sent.
		manager.callPlugin(PluginNode.ONAPPLICATION_ONCREATE, app);
		manager.callPlugin(PluginNode.AFTER_INIT, activity);
		manager.callPlugin(PluginNode.AFTER_LOGIN);
		manager.callPlugin(PluginNode.SET_GAME_ROLE);
		manager.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 1);
		manager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY);
		manager.callPlugin(PluginNode.AFTER_LOGOUT);
		for (String line : new String[] {"OnApplicationOnCreatePlugin", "AfterInitPlugin", "AfterLoginPlugin",
				"SetGameRolePlugin", "callPlugin :1", "call OnPayPlugin", "AfterLogoutPlugin"}) {
			assertTrue(line, logged(Manager.TAG, line));
		}
	}

	@Test
	public void appStartInitsWithConfigAndTheActivitysApplication() {
		// The node gets an activity, yet the expected init line names its Application, along with
		// the configured id and key.
		manager.callPlugin(PluginNode.ONAPPLICATION_ONCREATE, activity);
		assertEquals("[enableClip false, init " + activity.getApplication() + " 12345 test-secret-key, setPrintLog true]",
				sent().toString());
	}

	@Test
	public void afterInitWithoutConsentAndWithoutDeviceIdSendsNoOaid() {
		// "0" means no consent: the expected status is -1, and with no device id no setOaid
		// follows.
		AppConfig.getInstance().addConfigValue("baidu_agree_private", "0");
		manager.callPlugin(PluginNode.AFTER_INIT, activity);
		assertEquals("[setPrivacyStatus -1]", sent().toString());
	}

	@Test
	public void afterInitHandsOnTheDeviceId() {
		AppConfig.getInstance().addConfigValue("baidu_agree_private", "1");
		// MdidSdkHelper as built here hands ANDROID_ID over as the OAID, so "dev-42" is expected
		// in setOaid and stored back as channel_oaid.
		Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "dev-42");
		manager.callPlugin(PluginNode.AFTER_INIT, activity);
		assertEquals("[setPrivacyStatus 1, setOaid dev-42]", sent().toString());
		assertEquals("dev-42", AppConfig.getInstance().getConfigValue("channel_oaid"));
	}

	@Test
	public void loginSendsTheUserAndSetsTheInterval() {
		User.getInstance().setUserInfo(user);
		manager.callPlugin(PluginNode.AFTER_LOGIN, activity);
		// The interval line names the Application even though the node got an activity.
		assertEquals("[setActivateInterval " + app + " 7, logAction LOGIN {\"userId\":\"u1\",\"username\":\"alice\"}]",
				sent().toString());
	}

	@Test
	public void loginWithoutUserOnlySetsTheInterval() {
		// The session has no user, so only the interval is expected and no LOGIN action.
		manager.callPlugin(PluginNode.AFTER_LOGIN, app);
		assertEquals("[setActivateInterval " + app + " 7]", sent().toString());
	}

	@Test
	public void newRoleSendsRegister() {
		User.getInstance().setUserInfo(user);
		// The level string "12" is expected as the JSON number 12.
		manager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("12"), true);
		assertEquals("[logAction REGISTER {\"userId\":\"u1\",\"roleID\":\"r1\",\"level\":12,\"serverId\":\"s1\",\"serverName\":\"Server One\"}]",
				sent().toString());
	}

	@Test
	public void roleUpdateWithNonNumericLevelSendsUpgradeWithItsServer() {
		User.getInstance().setUserInfo(user);
		// "abc" cannot be parsed as a number and is expected as level 0; false gives UPGRADE
		// instead of REGISTER.
		manager.callPlugin(PluginNode.SET_GAME_ROLE, activity, role("abc"), false);
		assertEquals("[logAction UPGRADE {\"userId\":\"u1\",\"roleID\":\"r1\",\"level\":0,\"serverId\":\"s1\",\"serverName\":\"Server One\"}]",
				sent().toString());
	}

	private void pay(String orderId) {
		OrderInfo order = new OrderInfo();
		// 0.29 is expected as purchase_money 29; in double, 0.29 * 100 is 28.999999999999996, so
		// the conversion must round, because truncating would give 28.
		order.setAmount(0.29);
		order.setGoodsName("gems");
		manager.callPlugin(PluginNode.BEFOER_CHANNEL_PAY, activity, user, order, role("1"), orderId);
	}

	@Test
	public void paidOrderSendsPurchaseInFen() throws Exception {
		// Connect as built here answers pay_status "1" only for order numbers marked with
		// setOrderPaid.
		Connect.getInstance().setOrderPaid("paid-1");
		pay("paid-1");
		waitFor(BaiduAction.TAG, "logAction PURCHASE {\"purchase_money\":29}");
	}

	@Test
	public void unpaidOrderSendsNoPurchase() throws Exception {
		pay("unpaid-1");
		// Waiting for the unpaid answer first makes the empty check below run after the pay check
		// has finished rather than before it could send anything.
		waitFor(Manager.TAG, "result = {\"pay_status\":\"0\"}");
		assertEquals("[]", sent().toString());
	}

	@Test
	public void extendFunctionSendsTheEvent() throws Exception {
		Object[] event = {"TUTORIAL_DONE", new JSONObject().put("step", 3)};
		manager.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, CallFunctionPlugin.ON_EVENT, event);
		// The event array's first element is expected as the action type and its JSONObject as the
		// action's params.
		assertEquals("[logAction TUTORIAL_DONE {\"step\":3}]", sent().toString());
	}

	@Test
	public void extendFunctionOfOtherTypeOrMalformedSendsNothing() throws Exception {
		// Three calls that should each send nothing: a type other than ON_EVENT, params given as a
		// String instead of a JSONObject, and a bare String instead of an array.
		Object[] event = {"TUTORIAL_DONE", new JSONObject()};
		manager.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, 1, event);
		manager.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, CallFunctionPlugin.ON_EVENT, new Object[] {"TUTORIAL_DONE", "step"});
		manager.callPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, activity, CallFunctionPlugin.ON_EVENT, "TUTORIAL_DONE");
		assertEquals("[]", sent().toString());
	}
}
