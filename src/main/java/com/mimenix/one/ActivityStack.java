/*
 * Keeps one process-wide list of activities in push order; popAllActivity finishes each one and
 * then empties the list, so a later push starts from an empty stack.
 */
package com.mimenix.one;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
	private static final ActivityStack instance = new ActivityStack();
	private final List<Activity> activities = new ArrayList<>();

	public static ActivityStack getInstance() {
		return instance;
	}

	public void pushActivity(Activity activity) {
		activities.add(activity);
	}

	// 结束栈中所有活动并清空
	public void popAllActivity() {
		for (Activity activity : activities) {
			activity.finish();
		}
		activities.clear();
	}
}
