// Stand-in for the host game SDK's node names; the host supplies the real ones.
package com.quicksdk.plugin;

public class PluginNode {
	public static final String ONAPPLICATION_ONCREATE = "onApplicationOnCreate";
	public static final String AFTER_INIT = "afterInit";
	public static final String SET_GAME_ROLE = "setGameRole";
	public static final String BEFOER_CHANNEL_PAY = "beforeChannelPay";
	public static final String AFTER_LOGIN = "afterLogin";
	public static final String AFTER_LOGOUT = "afterLogout";
	public static final String AT_CALL_EXTEND_FUNCTION = "atCallExtendFunction";
}
