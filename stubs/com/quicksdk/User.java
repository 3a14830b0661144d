// Stand-in for the sign-in SDK's account service (sign-in is not rebuilt here): it signs in a guest account and
// answers through the notifiers; switchAccount stands for the SDK's own account screen switching to another guest.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;

import java.util.UUID;

public class User {
	private static final User instance = new User();
	private int guest = 1;

	public static User getInstance() {
		return instance;
	}

	public void login(Activity activity) {
		QuickSDK.log("login " + activity);
		QuickSDK.getInstance().loginNotifier.onSuccess(signIn());
	}

	public void switchAccount(Activity activity) {
		QuickSDK.log("switchAccount " + activity);
		guest++;
		QuickSDK.getInstance().switchAccountNotifier.onSuccess(signIn());
	}

	public void logout(Activity activity) {
		QuickSDK.log("logout " + activity);
		QuickSDK.getInstance().logoutNotifier.onSuccess();
	}

	private UserInfo signIn() {
		return new UserInfo("guest" + guest, "Guest " + guest, UUID.randomUUID().toString());
	}
}
