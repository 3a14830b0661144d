package com.mimenix.one;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.easyndk.classes.AndroidNDKHelper;
import com.quicksdk.Payment;
import com.quicksdk.User;
import com.sun.net.httpserver.HttpServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import loginserver.LoginServer;

import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class VegaOneTest {
	private HttpServer server;
	private ActivityController<vega_one> controller;
	private vega_one activity;

	@Before
	public void launch() throws Exception {
		// These statics are read by SDKLogin and the logout and switch paths, and some tests set
		// them, so every test starts from 0.
		vega_one.onloginend = 0;
		vega_one.onlogoutflag = 0;
		Payment.getInstance().setPaid(false);
		server = LoginServer.start(0);
		// Port 0 lets the system pick a free port, so the URL is built from the bound address
		// before any login runs.
		SdkConfig.ServerURL = "http://127.0.0.1:" + server.getAddress().getPort();
		// setup() drives the activity through create, start, resume and visible.
		controller = Robolectric.buildActivity(vega_one.class).setup();
		activity = controller.get();
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	/**
	 * Collects the messages of one tag in the order they were logged.
	 */
	private static List<String> log(String tag) {
		List<String> messages = new ArrayList<>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
			messages.add(item.msg);
		}
		return messages;
	}

	private static List<String> game() {
		return log("Cocos2dxJavascriptJavaBridge");
	}

	/**
	 * Returns the list as one string, so contains matches a substring anywhere in the SDK calls.
	 */
	private static String sdk() {
		return log("QuickSDK").toString();
	}

	// Runs the main thread's queue until the condition holds (the login check runs on a thread of its own).
	private static void await(Callable<Boolean> condition) throws Exception {
		// Polls at most 250 times, 20 ms apart (about 5 s). Each round idles the main looper, so
		// callbacks posted from the checking thread get to run. The final assert fails the test if
		// the condition never held.
		for (int i = 0; i < 250 && !condition.call(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(condition.call());
	}

	@Test
	public void launchShowsTheEngineAndTheLogoUntilTheSplashEnds() {
		ShadowLog.reset();
		ShadowChoreographer.setPaused(true); // keeps the splash animation pending
		// Builds a second activity after the log reset, so the log holds only this start-up.
		activity = Robolectric.buildActivity(vega_one.class).setup().get();
		assertTrue(log("sdkinfo").contains("初始化成功"));
		assertTrue(sdk().contains("onCreate"));
		// Index 0 is the first permission in the last request.
		assertEquals(Manifest.permission.READ_PHONE_STATE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		int hidden = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN;
		// Masking keeps only these two bits, so both must be set and other flags are ignored.
		assertEquals(hidden, activity.getWindow().getDecorView().getSystemUiVisibility() & hidden);

		// The content view's first child is the game's frame, holding the edit text, the GL view
		// and the logo in that order.
		FrameLayout screen = (FrameLayout) ((FrameLayout) activity.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(3, screen.getChildCount());
		assertTrue(screen.getChildAt(0) instanceof Cocos2dxEditText);
		assertTrue(screen.getChildAt(1) instanceof Cocos2dxGLSurfaceView);
		assertTrue(screen.getChildAt(2) instanceof ImageView);

		ShadowChoreographer.setPaused(false);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		// After 3 s of frames the logo is gone, leaving two children.
		assertEquals(2, screen.getChildCount());
	}

	@Test
	public void loginIsCheckedByTheServerAndToldToTheGame() throws Exception {
		// A fixed ANDROID_ID makes the device_id in the server's query predictable.
		Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "d3v1ce");
		vega_one.SDKLogin();
		await(() -> vega_one.onloginend == 1 && sdk().contains("callFunction 104"));
		// The uid is read from the query because the account stub's guest number is kept across
		// tests. For example, "uid=guest1&token=…" gives guest1.
		String uid = LoginServer.lastQuery.replaceAll("uid=(\\w+)&.*", "$1");
		assertEquals("[VegaSdkHelper.nativeOnLoginSuccess(\"" + uid + "\",\"vega_android_tw_CI\")]", game().toString());
		// The token must look like a UUID (36 hex digits and hyphens), and the device name needs a
		// hyphen.
		assertTrue(LoginServer.lastQuery, LoginServer.lastQuery.matches("uid=guest\\d+&token=[-0-9a-f]{36}&device_id="
				+ "d3v1ce&divice_name=\\S+-\\S+&os_name=android&pf_id=vega_android_tw_CI"));
	}

	@Test
	public void loginWithNoServerFailsTheCheck() throws Exception {
		// With the server down the check cannot succeed, so the game gets no script and the login
		// stays unfinished.
		server.stop(0);
		vega_one.SDKLogin();
		await(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("验证错误", ShadowToast.getTextOfLatestToast());
		assertTrue(game().isEmpty());
		assertEquals(0, vega_one.onloginend);
	}

	@Test
	public void loginFlagSkipsOneLogin() {
		// With the flag at 1, SDKLogin only clears it and never calls the SDK's login.
		vega_one.onlogoutflag = 1;
		vega_one.SDKLogin();
		assertEquals(0, vega_one.onlogoutflag);
		assertFalse(sdk().contains("login"));
	}

	@Test
	public void switchWhileLoggedInLogsOutThenChecksTheNewAccount() throws Exception {
		vega_one.SDKLogin();
		await(() -> game().size() == 1);
		// Switching raises the stub's guest number, so the new uid differs from the first (checked
		// below).
		User.getInstance().switchAccount(activity);
		// Expects the first login, then a logout, then the new login, for three scripts in all.
		await(() -> game().size() == 3);
		assertEquals("VegaSdkHelper.platformLogout()", game().get(1));
		assertTrue(game().get(2), game().get(2).startsWith("VegaSdkHelper.nativeOnLoginSuccess(\"guest"));
		assertFalse(game().get(2).equals(game().get(0)));
		assertEquals(1, vega_one.onloginend);
	}

	@Test
	public void logoutTellsTheGame() {
		// Pretends a login finished, so the logout has a state to clear.
		vega_one.onloginend = 1;
		vega_one.SDKQuickLogout();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("[VegaSdkHelper.platformLogout()]", game().toString());
		assertEquals(0, vega_one.onloginend);
	}

	@Test
	public void unpaidOrderIsLoggedAndNotToldToTheGame() {
		// Six of 元宝 with goods ID 3 is expected to reach the SDK as count 60 and amount 6.
		vega_one.pay("6", "元宝", "A1", "desc", "88888", "r1", "10", "3");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sdk(), sdk().contains("goodsName=元宝 count=60 amount=6 goodsID=3 extrasParams=A1"));
		assertTrue(sdk().contains("gameRoleID=r1 gameUserLevel=10"));
		// The stub answers unpaid through onFailed, which is logged under sdkinfo.
		assertTrue(log("sdkinfo").toString().contains("支付失败"));
		assertTrue(game().isEmpty());
	}

	@Test
	public void paidOrderIsToldToTheGame() {
		Payment.getInstance().setPaid(true);
		vega_one.pay("6", "元宝", "A1", "desc", "88888", "r1", "10", "3");
		shadowOf(Looper.getMainLooper()).idle();
		// (?s) lets the pattern cross line breaks; the order ID is the word after cpOrderID=.
		String order = sdk().replaceAll("(?s).*cpOrderID=(\\w+).*", "$1");
		assertEquals("[VegaSdkHelper.onPaySuccess(\"" + order + "\")]", game().toString());
	}

	@Test
	public void cardsAreBoughtOneAtATime() {
		// Asserted without idling, so these orders reach the SDK within the pay call itself. Goods
		// IDs 21 and 25 are expected as one 月卡 and one 终身卡, whatever name is passed.
		vega_one.pay("30", "x", "A2", "desc", "88888", "r1", "10", "21");
		vega_one.pay("98", "x", "A3", "desc", "88888", "r1", "10", "25");
		assertTrue(sdk(), sdk().contains("goodsName=月卡 count=1 amount=30 goodsID=21"));
		assertTrue(sdk(), sdk().contains("goodsName=终身卡 count=1 amount=98 goodsID=25"));
	}

	private AlertDialog exitDialog() {
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("是否退出游戏?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
		return dialog;
	}

	@Test
	public void exitDialogQuitsOnConfirmAndStaysOnCancel() {
		// Back opens the exit dialog, and cancelling it must leave the activity running.
		activity.onBackPressed();
		exitDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());

		// The back key must be consumed and open the dialog again. Confirming calls the SDK's
		// exit, whose stub reports success, and the activity finishes.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		exitDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(sdk().contains("exit"));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void lifecycleReachesTheSdkAndDestroyEndsTheProcess() {
		controller.pause().stop().restart().resume().newIntent(new Intent("next"));
		activity.onActivityResult(7, 1, null);
		controller.pause().stop().destroy();
		shadowOf(Looper.getMainLooper()).idle();
		List<String> calls = new ArrayList<>();
		for (String call : log("QuickSDK")) {
			// The first word of each logged SDK call is its name.
			calls.add(call.split(" ")[0]);
		}
		// The sublist starts at the first onPause, which skips the calls made during start-up.
		assertEquals("[onPause, onStop, onRestart, onStart, onResume, onNewIntent, onActivityResult, onPause, onStop, onDestroy]",
				calls.subList(calls.indexOf("onPause"), calls.size()).toString());
		// Destroying the activity must also kill its own process.
		assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
	}

	@Test
	public void engineMessageIsAnsweredWithTheFunctionItNames() throws Exception {
		// The answer names the function given in to_be_called. Because JSONObject.put with null
		// drops the key, the answer carries no params, and with no to_be_called it is just {}.
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"getSystemInfo\",\"calling_method_params\":{\"to_be_called\":\"onSystemInfo\"}}");
		AndroidNDKHelper.RecieveCppMessage("{\"calling_method_name\":\"getSystemInfo\",\"calling_method_params\":{}}");
		assertEquals("[{\"calling_method_name\":\"onSystemInfo\"}, {}]", log("AndroidNDKHelper").toString());
	}

	@Test
	public void channelIdIsToldToTheGame() {
		activity.initChannelId();
		assertEquals("[VegaSdkHelper.nativeOnSaveArgs(\"vega_android_tw_CI\")]", game().toString());
	}

	@Test
	public void restartFinishesTheGameAndLaunchesItAgain() {
		// A restart must finish this activity and start vega_one again with ACTION_MAIN.
		activity.restartGame();
		assertTrue(activity.isFinishing());
		Intent next = shadowOf(activity.getApplication()).getNextStartedActivity();
		assertEquals(vega_one.class.getName(), next.getComponent().getClassName());
		assertEquals(Intent.ACTION_MAIN, next.getAction());
	}
}
