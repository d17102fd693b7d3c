/*
 * Registers each plugin of this package with the plugin manager, under the SDK node where it
 * should run. The SDK then calls them at application creation, after init, on role setup, before
 * pay, after login, after logout and on extended calls.
 */
package com.qk.plugin.baiduocpc;

import android.util.Log;

import com.quicksdk.plugin.IPluginInit;
import com.quicksdk.plugin.PluginManager;
import com.quicksdk.plugin.PluginNode;

public class Manager implements IPluginInit {
	public final static String TAG = "qk.plugin.baiduocpc";

	@Override
	public void registerPlugins(PluginManager manager) {
		Log.d(TAG, "registerPlugins");
		// Application.onCreate
		manager.registerPlugin(PluginNode.ONAPPLICATION_ONCREATE, new OnApplicationOnCreatePlugin());
		// QuickSDK.init()之后执行
		manager.registerPlugin(PluginNode.AFTER_INIT, new AfterInitPlugin());
		// 玩家信息设置
		manager.registerPlugin(PluginNode.SET_GAME_ROLE, new SetGameRolePlugin());
		// 支付之前执行
		manager.registerPlugin(PluginNode.BEFOER_CHANNEL_PAY, new OnPayPlugin());
		// 登录成功之后执行
		manager.registerPlugin(PluginNode.AFTER_LOGIN, new AfterLoginPlugin());
		// 注销之后执行
		manager.registerPlugin(PluginNode.AFTER_LOGOUT, new AfterLogoutPlugin());
		// 扩展方法调用
		manager.registerPlugin(PluginNode.AT_CALL_EXTEND_FUNCTION, new CallFunctionPlugin());
	}

}
