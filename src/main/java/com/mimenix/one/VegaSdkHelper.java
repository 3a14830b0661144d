/*
 * Static bridge between the SDK callbacks and the game's scripts. init must run first, because
 * getDeviceId and quitApp read the stored activity and handler. Each notify method turns its name
 * and arguments into one script call and hands it to the engine's evaluator.
 */
package com.mimenix.one;

import android.app.Activity;
import android.os.Handler;
import android.provider.Settings;

import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;
import org.json.JSONObject;

// 通知游戏脚本SDK的事件 (在GL线程调用)
public class VegaSdkHelper {
	private static Activity sActivity;
	private static Handler sHandler;

	public static void init(Activity activity, Handler handler) {
		sActivity = activity;
		sHandler = handler;
	}

	public static String getDeviceId() {
		return Settings.Secure.getString(sActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
	}

	public static void nativeOnLoginSuccess(String uid, String channelId) {
		callScript("nativeOnLoginSuccess", uid, channelId);
	}

	public static void platformLogout() {
		callScript("platformLogout");
	}

	public static void onPaySuccess(String orderId) {
		callScript("onPaySuccess", orderId);
	}

	public static void nativeOnSaveArgs(String channelId) {
		callScript("nativeOnSaveArgs", channelId);
	}

	// 退出游戏 (在UI线程结束活动)
	public static void quitApp() {
		sHandler.post(new Runnable() {
			@Override
			public void run() {
				// Runs on the UI thread through the handler given to init, so quitApp may be
				// called from another thread.
				sActivity.finish();
			}
		});
	}

	// VegaSdkHelper.<function>("arg", ...) in the game's scripts
	private static void callScript(String function, String... args) {
		StringBuilder script = new StringBuilder("VegaSdkHelper.").append(function).append('(');
		for (int i = 0; i < args.length; i++) {
			// Each argument is wrapped by JSONObject.quote, which escapes quotes and backslashes,
			// and every argument after the first is preceded by a comma. For example, onPaySuccess
			// with "A1" gives VegaSdkHelper.onPaySuccess("A1"), and platformLogout with no
			// arguments gives VegaSdkHelper.platformLogout().
			script.append(i == 0 ? "" : ",").append(JSONObject.quote(args[i]));
		}
		Cocos2dxJavascriptJavaBridge.evalString(script.append(')').toString());
	}
}
