// Stand-in for the payment SDK (billing is not rebuilt here): it logs each order and answers it unpaid through
// the pay notifier; only a test's own call to setPaid(true) makes it answer paid.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;

public class Payment {
	private static final Payment instance = new Payment();
	private boolean paid;

	public static Payment getInstance() {
		return instance;
	}

	public void setPaid(boolean paid) {
		this.paid = paid;
	}

	public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
		QuickSDK.log("pay " + orderInfo + " role " + roleInfo);
		if (paid) {
			QuickSDK.getInstance().payNotifier.onSuccess("sdk" + orderInfo.getCpOrderID(), orderInfo.getCpOrderID(),
					orderInfo.getExtrasParams());
		} else {
			QuickSDK.getInstance().payNotifier.onFailed(orderInfo.getCpOrderID(), "UNPAID", "no payment was made");
		}
	}
}
