// Stand-in for the MSA device-id SDK (a device service): the device's ANDROID_ID is its advertising id.
package com.bun.miitmdid.core;

import android.content.Context;
import android.provider.Settings;

import com.bun.supplier.IIdentifierListener;
import com.bun.supplier.IdSupplier;

public class MdidSdkHelper {
	/** Code for a device that gives no id. */
	public static final int UNSUPPORTED_DEVICE = 1008612;

	public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
		final String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		if (id == null) {
			listener.OnSupport(false, null);
			return UNSUPPORTED_DEVICE;
		}
		listener.OnSupport(true, new IdSupplier() {
			@Override
			public String getOAID() {
				return id;
			}
		});
		return 0;
	}
}
