// Stand-in for the host game SDK's order server (a billing service): every order is unpaid
// unless a test's own call to setOrderPaid marks it paid.
package com.quicksdk.net;

import android.content.Context;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

public class Connect {
	private static final Connect instance = new Connect();
	private final Set<String> paidOrders = Collections.synchronizedSet(new HashSet<String>());

	public static Connect getInstance() {
		return instance;
	}

	public void setOrderPaid(String orderNo) {
		paidOrders.add(orderNo);
	}

	public ApiResult<JSONObject> extramsNetApi(Context context, String path, HashMap<String, Object> params) throws JSONException {
		if (!"/v2/users/checkpaystatus".equals(path)) {
			return new ApiResult<JSONObject>(false, null, "unknown path " + path);
		}
		JSONObject data = new JSONObject();
		data.put("pay_status", paidOrders.contains(params.get("order_no")) ? "1" : "0");
		return new ApiResult<JSONObject>(true, data, null);
	}
}
