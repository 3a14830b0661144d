// Stand-in for the sign-in and payment SDK's lifecycle entry (the SDK is not rebuilt here): it logs each call,
// reports init through the init notifier once the caller's start-up is done, and exits through the exit notifier.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;

public class Sdk {
	private static final Sdk instance = new Sdk();

	public static Sdk getInstance() {
		return instance;
	}

	public void onCreate(Activity activity) {
		QuickSDK.log("onCreate " + activity);
	}

	public void init(Activity activity, String productCode, String productKey) {
		QuickSDK.log("init " + productCode);
		new Handler(activity.getMainLooper()).post(() -> QuickSDK.getInstance().initNotifier.onSuccess());
	}

	public void exit(Activity activity) {
		QuickSDK.log("exit " + activity);
		QuickSDK.getInstance().exitNotifier.onSuccess();
	}

	public void onStart(Activity activity) {
		QuickSDK.log("onStart " + activity);
	}

	public void onResume(Activity activity) {
		QuickSDK.log("onResume " + activity);
	}

	public void onPause(Activity activity) {
		QuickSDK.log("onPause " + activity);
	}

	public void onStop(Activity activity) {
		QuickSDK.log("onStop " + activity);
	}

	public void onRestart(Activity activity) {
		QuickSDK.log("onRestart " + activity);
	}

	public void onNewIntent(Intent intent) {
		QuickSDK.log("onNewIntent " + intent);
	}

	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		QuickSDK.log("onActivityResult " + requestCode + " " + resultCode + " " + data);
	}

	public void onDestroy(Activity activity) {
		QuickSDK.log("onDestroy " + activity);
	}
}
