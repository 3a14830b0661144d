/*
 * Posts work to the UI thread through the activity's main looper.
 */
package com.mimenix.one;

import android.app.Activity;
import android.os.Handler;

// 活动的UI线程Handler
public class SdkUIHandler extends Handler {
	public SdkUIHandler(Activity activity) {
		super(activity.getMainLooper());
	}
}
