// Stand-in for the SDK's extra functions (the SDK is not rebuilt here): it logs the function that is called.
package com.quicksdk;

import android.app.Activity;

public class Extend {
	private static final Extend instance = new Extend();

	public static Extend getInstance() {
		return instance;
	}

	public void callFunction(Activity activity, int funcType) {
		QuickSDK.log("callFunction " + funcType);
	}
}
