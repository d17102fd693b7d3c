/*
 * Before a channel payment, takes the order details from the call arguments and starts a
 * background thread. The thread asks the server for the order's pay status up to seven times. When
 * the server reports pay_status "1", the yuan amount is converted to fen and reported to
 * BaiduAction as a PURCHASE action. Otherwise the thread ends after the last try without
 * reporting. The thread reads mActivity from the field for every request.
 */
package com.qk.plugin.baiduocpc;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExUtils;
import com.quicksdk.net.ApiResult;
import com.quicksdk.net.Connect;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.AppConfig;

import java.util.HashMap;

import org.json.JSONObject;

public class OnPayPlugin implements IPlugin {
	private final static String TAG = "qk.plugin.baiduocpc";
	
	/**
	 * Overwritten on every call. A polling thread started earlier reads the latest value, not the
	 * one set for its own order.
	 */
	public Activity mActivity = null;
	/**
	 * Assigned to tryCount on success. Because it is at least 7 it ends the loop, and because it
	 * is at least 10 it skips the sleep that follows.
	 */
	private static final int PAY_SUCCESS = 1000;
	private static final boolean DEBUG = false;
	
	private Connect connect = Connect.getInstance();
	private Handler mHandler = new Handler(Looper.getMainLooper());
	UserInfo userInfo;

	@Override
	public void callPlugin(Object... objects) {
		Log.d(TAG,"call OnPayPlugin");
		
		try {
			// Expected argument order is Activity, UserInfo, OrderInfo, GameRoleInfo, then the
			// order ID string. A wrong type or a short array throws and is only printed, so no
			// polling starts.
			mActivity = (Activity) objects[0];
			UserInfo userInfo = (UserInfo) objects[1];
			OrderInfo orderInfo = (OrderInfo) objects[2];
			GameRoleInfo gameRoleInfo = (GameRoleInfo) objects[3];
			String sdkOrderID = (String)objects[4];
			
			double amount = orderInfo.getAmount();
			
			Log.d(TAG,"订单金额:" + amount + " 元");
			
			Log.d(TAG,"OnPayPlugin userInfo====" + userInfo);
			// The user comes from the arguments. Without one, the order is not polled.
			if(userInfo != null){
				String userId = userInfo.getUID();
				String serverId = gameRoleInfo.getServerID();
				String product = orderInfo.getGoodsName();
				String currencyType = "CNY";
				
				int channelType = AppConfig.getInstance().getChannelType();
				Log.d(TAG,"channelType:" + channelType);
				
				// The channel type number is passed as text; for example, 3 becomes "3".
				String payment = channelType + "";
				
				pollPayStatus(userId, serverId, sdkOrderID, product, amount, currencyType, payment);
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void pollPayStatus(final String userId, final String serverId, final String sdkOrderID, final String product, final double amount, final String currencyType, final String payment) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				long start = System.currentTimeMillis();
				int tryCount = 0;
				boolean isPaySuccess = false;
				
				Log.d(TAG,"订单号:" + sdkOrderID);
				Log.d(TAG,"查询使用的订单金额为:" + (float)amount + " 元");
				
				// Tries 1 to 5 each wait 60 seconds after the request, and tries 6 and 7 each wait
				// 180 seconds. So an unpaid order's last check comes 5×60 + 180 = 480 s after the
				// first, and the thread ends 180 s later.
				while (tryCount < 7) {
					tryCount ++;
					Log.d(TAG,"tryCount=======" + tryCount);
					try {
						HashMap<String, Object> params = new HashMap<String, Object>();
						params.put("order_no", sdkOrderID);
						// A new request is made on every try. Any exception, including a missing
						// pay_status key, is logged, and the loop moves on to its sleep and next
						// try.
						ApiResult<JSONObject> result = connect.extramsNetApi(mActivity, "/v2/users/checkpaystatus", params);
						Log.d(TAG,"完成:" + result.getResult());
						if (result.getResult()) {
							JSONObject json = result.getData();
							String payStatus = json.getString("pay_status");
							Log.i(TAG,"result = " + json.toString());
							// Only "1", ignoring case, counts as paid. Any other status is
							// retried.
							if (payStatus.equalsIgnoreCase("1")) {
								tryCount = PAY_SUCCESS;
								isPaySuccess = true;
								
								toastDebugMsg(isPaySuccess);
								Log.d(TAG,"isPaySuccess:" + isPaySuccess);
								
								// Converts yuan to fen, rounded to the nearest fen: 6.0 gives 600 and
								// 0.29 gives 29.
								long purchaseMoney = Math.round(amount * 100);
								
								Log.d(TAG, "sdkOrderID:" + sdkOrderID);
								Log.d(TAG, "product:" + product);
								Log.d(TAG, "amount:" + purchaseMoney);
								Log.d(TAG, "currencyType:" + currencyType);
								Log.d(TAG, "payment:" + payment);
								
								JSONObject actionParam = new JSONObject();
								actionParam.put("purchase_money", purchaseMoney);
								BaiduAction.logAction("PURCHASE",actionParam);

								Log.d(TAG,"BaiduAction.logAction(ActionType.PURCHASE)");
							}
						}
						else {
							Log.e(TAG, "error = " + result.getError());
						}
					} catch (Exception e) {
						Log.d(TAG, e.toString());
						ExUtils.printThrowableInfo(e);
					}
					// Always true unless success has set tryCount to PAY_SUCCESS, so a successful
					// check exits without waiting.
					if (tryCount < 10) {
						if (tryCount <= 5) {
							try {
								Thread.sleep(1000 * 60);
							} catch (Exception e) {
							}
						} else {
							try {
								Thread.sleep(1000 * 180);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
					}
				}
				// toastDebugMsg is called here only on failure; on success it was already called
				// inside the loop.
				if (!isPaySuccess) {
					toastDebugMsg(isPaySuccess);
					Log.d(TAG,"isPaySuccess:" + isPaySuccess);
				}
			}
		}).start();
	}
	
	/**
	 * Receives the final outcome. Its body is empty, so calling it has no effect.
	 */
	public void toastDebugMsg(boolean isPaySuccess){
		
	}
}
