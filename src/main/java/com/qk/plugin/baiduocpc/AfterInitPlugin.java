/*
 * Runs after SDK init. It sets the BaiduAction privacy status from the baidu_agree_private config
 * value, then starts the device-identifier SDK so the OAID reaches both BaiduAction and AppConfig.
 * The OAID arrives through the listener, possibly later and on another thread. The code returned
 * by InitSdk is only logged.
 */
package com.qk.plugin.baiduocpc;

import android.app.Activity;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;
import com.bun.miitmdid.core.JLibrary;
import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;
import com.quicksdk.plugin.IPlugin;
import com.quicksdk.utility.AppConfig;

public class AfterInitPlugin implements IPlugin {

	private final static String TAG = "qk.plugin.baiduocpc";
	
	private static final String BAIDUMOB_USER_ACTION_SET_ID = AppConfig.getInstance().getConfigValue("BAIDUMOB_USER_ACTION_SET_ID");
	private static final String BAIDUMOB_APP_SECRET_KEY = AppConfig.getInstance().getConfigValue("BAIDUMOB_APP_SECRET_KEY");
	
	@Override
	public void callPlugin(Object... objects) {
		Log.d(TAG,"AfterInitPlugin");
		// objects[0] must be an Activity. The cast runs outside any try, so a wrong or missing
		// entry throws out of callPlugin.
		Activity activity = (Activity) objects[0];
		String baidu_agree_private = AppConfig.getInstance().getConfigValue("baidu_agree_private");
		// Only the exact string "0" selects -1. Any other value, including a missing one, selects
		// 1.
		if("0".equals(baidu_agree_private)){
			BaiduAction.setPrivacyStatus(-1);
		}else{
			BaiduAction.setPrivacyStatus(1);
		}
		setOaid(activity);
	}
	
	// 设置OAID
	private void setOaid(final Activity activity) {
		try {
			Log.d(TAG, "JLibrary");
			// InitEntry must run before InitSdk. Both are inside one try, so if InitEntry throws,
			// the exception is logged and the OAID is never requested.
			JLibrary.InitEntry(activity);
			Log.d(TAG, "oaid init");
			int code = MdidSdkHelper.InitSdk(activity, true,
					new IIdentifierListener() {
						@Override
						public void OnSupport(boolean isSupport, IdSupplier idSupplier) {
							// A null supplier leaves both channel_oaid and the BaiduAction OAID
							// unset.
							if (idSupplier == null) {
								return;
							}

							String oAID = idSupplier.getOAID();
							// The OAID is also stored under channel_oaid, so it can be read from
							// AppConfig as well as from BaiduAction.
							AppConfig.getInstance().addConfigValue("channel_oaid", oAID);
							Log.d(TAG, "get oaid ==== " + oAID);
							BaiduAction.setOaid(oAID);
						}
					});

			/**
			 * 1008611：不支持的设备厂商
			 * 1008612：不支持的设备
			 * 1008613：加载配置文件出错
			 * 1008614：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程
			 * 1008615：反射调用出错
			 */
			if(code == 1008612){
				Log.e(TAG, "获取OAID：不支持的设备");
			}else if(code == 1008613){
				Log.e(TAG, "获取OAID：加载配置文件出错");
			}else if(code == 1008611){
				Log.e(TAG, "获取OAID：不支持的设备厂商");
			}else if(code == 1008614){
				Log.e(TAG, "获取OAID：获取接口是异步的，结果会在回调中返回，回调执行的回调可能在工作线程");
			}else if(code == 1008615){
				Log.e(TAG, "获取OAID：反射调用出错");
			}else{
				// Any code not listed above is logged as success.
				Log.e(TAG, "获取OAID：获取成功");
			}
			Log.e(TAG, "oaid is " + code);
		} catch (Exception e) {
			Log.e(TAG, "JLibrary Exception", e);
		}
	}
}
