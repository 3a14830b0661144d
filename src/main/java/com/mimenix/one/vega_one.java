/*
 * Hosts the Cocos2d-x game in an Android activity and connects it to QuickSDK for account login,
 * switching, logout, payment and exit. onCreate registers the activity as the shared static
 * mActivity, initializes the SDK and installs every notifier; the static entry points called from
 * the game (SDKLogin, pay, SDKQuickLogout, exit) then act through that instance. A successful SDK
 * login goes to LoginCheck, which checks the uid and token against the game server on a worker
 * thread before telling native code on the GL thread. The static flags onloginend and onlogoutflag
 * are shared between these callbacks and decide how a later account switch or login request is
 * handled.
 */
package com.mimenix.one;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.easyndk.classes.AndroidNDKHelper;
import com.hpw.dsxy.an.R;
import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxEditText;
import org.cocos2dx.lib.Cocos2dxRenderer;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("HandlerLeak")
public class vega_one extends Cocos2dxActivity {
	// 定义一个debug TAG
	public static String TAG = "sdkinfo";
	/**
	 * Set in onCreate; every static method below dereferences it, so they all require the activity
	 * to have been created first.
	 */
	public static vega_one mActivity = null;

	private FrameLayout framelayout;
	private ImageView cpLogo;
	private FrameLayout.LayoutParams logoLayoutParms;

	public JSONObject userData;

	private SdkUIHandler mHandler;

	protected PowerManager.WakeLock mWakeLock = null;
	
	// 特定角色信息
	public static String ServerName = "花果山";
	public static String ServerIds = "88888";
	public static String RoleNameX = "孙行者";

	/**
	 * Static, so once onCreate sets it on KitKat or later it stays true; it gates every call to
	 * hideNavigationBar in this class.
	 */
	private static boolean isVerOpenSoft = false;
	// 为1时跳过下一次SDKLogin调用
	public static int onlogoutflag = 0;
	/**
	 * Becomes 1 on the GL thread only after the server accepts a login, and goes back to 0 in
	 * logOut and SDKQuickLogout; the switch-account callback reads it to decide whether the
	 * current account must be logged out first.
	 */
	public static int onloginend = 0;

	@SuppressLint("NewApi")
	public void hideNavigationBar() {
		int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
				| View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
				| View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
				| View.SYSTEM_UI_FLAG_FULLSCREEN;
		// Immersive sticky mode lets the bars reappear briefly on a swipe and then hide again;
		// before KitKat only the dimmed low-profile flag is added.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
		    uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
		} else {
		    uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
		}
		this.getWindow().getDecorView().setSystemUiVisibility(uiOptions);
	}
	boolean isLandscape = false;
	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// On versions where isVerOpenSoft is false the key-up event is not passed to super; the
		// method returns false in both cases.
		if(isVerOpenSoft) {
			super.onKeyUp(keyCode, event);
			hideNavigationBar();
		}
		return false;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Re-hides the bars whenever the window regains focus, for example after a dialog closes.
		if(isVerOpenSoft) {
			super.onWindowFocusChanged(hasFocus);
			if (hasFocus) {
				hideNavigationBar();
			}
		}
	}

	static {
		// Runs once when the class loads, before any instance exists, so native methods are
		// available to onCreate and init.
		System.loadLibrary("cocos2djs");
	}

	/**
	 * Created in onCreate only on KitKat or later; the visibility listener posts to it.
	 */
	private static Handler sHandler;

	Runnable mHideRunnable = new Runnable() {
		@Override
		public void run() {
			hideNavigationBar();
		}
	};

	@Override
	@SuppressLint("NewApi")
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		vegaLog(TAG, "cccc1");

		vegaLog(TAG, "cccc2");
		// From here on, any change to system UI visibility posts mHideRunnable, so the bars are
		// hidden again after they are shown.
		if(Build.VERSION.SDK_INT >=Build.VERSION_CODES.KITKAT) {
			isVerOpenSoft = true;
		}
		if(isVerOpenSoft) {
			sHandler = new Handler();
			sHandler.post(mHideRunnable);
			View decorView = getWindow().getDecorView();
			decorView.setOnSystemUiVisibilityChangeListener(new
																   View.OnSystemUiVisibilityChangeListener() {
																	   @Override
																	   public void onSystemUiVisibilityChange(int visibility) {
																		   sHandler.post(mHideRunnable);
																	   }
																   });
		}

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		
		// Must be assigned before the SDK setup below, because the notifiers and static helpers
		// use mActivity.
		mActivity = this;
		ActivityStack.getInstance().pushActivity(this);

		AndroidNDKHelper.SetNDKReciever(this);

		mHandler = new SdkUIHandler(this);
		VegaSdkHelper.init(this, mHandler);
		requestAppPerssions();
		// The SDK lifecycle call comes before init and before the notifiers are set, matching the
		// order of the lifecycle forwarding further down.
		Sdk.getInstance().onCreate(this);

		QuickSDK.getInstance().setIsLandScape(true);
		initSDK();
		initQkNotifiers();
	}

	private void requestAppPerssions() {
		// Only READ_PHONE_STATE is checked; if it is missing, all four permissions are requested
		// together with request code 1.
		String[] PERMISSIONS_STORAGE = {
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE,
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.SYSTEM_ALERT_WINDOW
		};
		try {
			int permission1 = ActivityCompat.checkSelfPermission(this,
					Manifest.permission.READ_PHONE_STATE);
			if (permission1 != PackageManager.PERMISSION_GRANTED){
				ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE,
						1);
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
	}

	public void initSDK() {
		// 初始化SDK

		Sdk.getInstance().init(this, "QUICK_PRODUCT_CODE", "QUICK_PRODUCT_KEY");
	}

	public void setUserInfo() {
	}

	/**
	 * The amount string must parse as an integer, otherwise Integer.valueOf throws
	 * NumberFormatException before any order is sent. Example: amount "30" with productId "12"
	 * gives count 300 and amount 30; with productId "21" the count is forced to 1 and the goods
	 * name replaced, while the amount stays 30.
	 */
	public static void pay(String amount, String productName, String strOrderId, String strPayDesc, String serverId, String roleId, String roleLevel, String productId) {
		// 支付时需要先登录
		GameRoleInfo gameRoleInfo = new GameRoleInfo();
		gameRoleInfo.setServerID(vega_one.ServerIds); // 设置区服ID,int类型
		gameRoleInfo.setServerName(vega_one.ServerName);// 设置服务器名称
		gameRoleInfo.setGameRoleName(vega_one.RoleNameX); // 设置游戏角色名

		gameRoleInfo.setGameRoleID(roleId); // 设置游戏角色ID
		gameRoleInfo.setGameUserLevel(roleLevel); // 设置游戏等级,String类型
		gameRoleInfo.setVipLevel("");// 设置Vip等级,String类型
		gameRoleInfo.setGameBalance("");// 设置游戏币余额,String类型
		gameRoleInfo.setPartyName("");// 设置帮派名

		OrderInfo orderInfo = new OrderInfo();
		// The vendor order ID is a fresh random UUID with its dashes removed, 32 hex characters,
		// so each call creates a new order; the game's own strOrderId is carried in the extras
		// params instead.
		orderInfo.setCpOrderID(UUID.randomUUID().toString().replace("-",""));// 设置游戏厂商订单号
		orderInfo.setGoodsName(productName);// 设置商品名称
		orderInfo.setCount(Integer.valueOf(amount) *10); // 设置购买数量
		//判断是月卡还是终身卡
		if(productId.equals("21")) {
			orderInfo.setCount(1); // 设置购买数量
			orderInfo.setGoodsName("月卡");// 设置商品名称
		}
		else if (productId.equals("25")){
			orderInfo.setCount(1); // 设置购买数量
			orderInfo.setGoodsName("终身卡");// 设置商品名称
		}

		orderInfo.setAmount(Integer.valueOf(amount));//设置支付金额
		orderInfo.setGoodsID(productId);// 设置商品ID
		orderInfo.setExtrasParams(strOrderId);// 设置扩展信息

		Payment.getInstance().pay(mActivity, orderInfo, gameRoleInfo);
	}

	public void initChannelId() {
		String channelId = "vega_android_tw_CI";
		VegaSdkHelper.nativeOnSaveArgs(channelId);
	}

	/**
	 * Every notifier calls back into this class's static helpers, so the notifiers must be
	 * installed before the game calls SDKLogin or pay.
	 */
	private void initQkNotifiers() {
		QuickSDK.getInstance().setInitNotifier(new InitNotifier() {

			@Override
			public void onSuccess() {

				// 初始化成功
				vegaLog(TAG, "初始化成功");

			}

			@Override
			public void onFailed(String code, String msg) {

				// 初始化失败
				vegaLog(TAG, "初始化失败:" + code);
			}
		}).setLoginNotifier(new LoginNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {

				// 登录成功
				if (userInfo == null) {
					// 登录失败: 建议游戏增加重试登录动作
				}
				else {
					vegaLog(TAG, "登陆成功\n\rUserID:  " + userInfo.getUID()
							+ "\n\rUserName:  " + userInfo.getUserName());
					// The SDK token is not trusted here; LoginCheck asks the game server and only
					// then notifies native code.
					LoginCheck(userInfo.getUID(),userInfo.getToken());
				}
			}

			@Override
			public void onFailed(String code, String msg) {

				// 登录失败
				vegaLog(TAG, "登陆失败:" + code);
			}

			@Override
			public void onCancel() {

				// 登录取消
				vegaLog(TAG, "取消登陆");
			}
		}).setLogoutNotifier(new LogoutNotifier() {

			@Override
			public void onSuccess() {

				// 注销成功
				vegaLog(TAG, "注销成功");
				logOut();
			}

			@Override
			public void onFailed(String code, String msg) {

				// 注销失败
				vegaLog(TAG, "注销失败:" + code);
			}
		}).setSwitchAccountNotifier(new SwitchAccountNotifier() {

			@Override
			public void onSuccess(UserInfo userInfo) {

				// 切换账号成功
				if (userInfo == null) {
					// 切换账号失败: 建议游戏增加重试登录动作
				}
				else {
					vegaLog(TAG, "onloginend=" + onloginend);
					// On a first login (flag 0) the new account is verified directly; otherwise
					// logOut first notifies the game that the old account left, and then the new
					// one is verified.
					if(onloginend == 0){
						vegaLog(TAG, "onloginend out 1");
						vegaLog(TAG, "切换账号成功\n\rUserID:  " + userInfo.getUID()
								+ "\n\rUserName:  " + userInfo.getUserName());
						LoginCheck(userInfo.getUID(),userInfo.getToken());
					}
					else{
						// 已登录过，先登出当前账号
						vegaLog(TAG, "onloginend out 2");
						logOut();
						vegaLog(TAG, "切换账号成功\n\rUserID:  " + userInfo.getUID()
								+ "\n\rUserName:  " + userInfo.getUserName());
						LoginCheck(userInfo.getUID(),userInfo.getToken());
					}
				}
			}

			@Override
			public void onFailed(String code, String msg) {

				// 切换账号失败
				vegaLog(TAG, "切换账号失败:" + code);
			}

			@Override
			public void onCancel() {

				// 切换账号取消
				vegaLog(TAG, "取消切换账号");
			}

		}).setPayNotifier(new PayNotifier() {

			@Override
			public void onSuccess(String sdkOrderID, String cpOrderID,
								  String extrasParams) {

				// 支付成功
				vegaLog(TAG, "支付成功，sdkOrderID:" + sdkOrderID + ",cpOrderID:"
						+ cpOrderID);
				// The success callback passes the generated UUID order ID, not the game's
				// strOrderId, to native code on the GL thread.
				mActivity.runOnGLThread(new Runnable() {
					@Override
					public void run() {
						VegaSdkHelper.onPaySuccess(cpOrderID);
						vegaLog(TAG, "=============VegaSdkHelper.nativeOnPaySuccess返回===========3");
					}
				});
			}

			@Override
			public void onCancel(String cpOrderID) {

				// 支付取消
				vegaLog(TAG, "支付取消，cpOrderID:" + cpOrderID);

			}

			@Override
			public void onFailed(String cpOrderID, String code, String msg) {

				// 支付失败
				vegaLog(TAG, "支付失败:pay failed,cpOrderID:" + cpOrderID
						+ ",message:" + code);
			}

		}).setExitNotifier(new ExitNotifier() {
			@Override
			public void onSuccess() {
				// Reached after Sdk exit succeeds, from either branch of exit().
				finish();
			}

			@Override
			public void onFailed(String message, String trace) {
				vegaLog(TAG, "退出失败：" + message);
			}
		});
	}

	public static void SDKQuickLogout() {
		mActivity.runOnUiThread(new Runnable() {

            @Override
            public void run() {
            	// Clearing the flag before logout means the LogoutNotifier's logOut and any later
            	// account switch treat the user as not logged in.
            	onloginend = 0;
                User.getInstance().logout(mActivity);
            }
        });
	}

	public static void SDKLogin() {
		vegaLog(TAG, "SDK  SDKLogin");
		// A pending skip flag swallows exactly one login request and is cleared, so the next call
		// logs in normally.
		if(onlogoutflag == 1) {
			onlogoutflag = 0;
		}
		else {
			User.getInstance().login(mActivity);
			vegaLog(TAG, "SDK  login  ");
		}
	}

	/**
	 * Pops every activity tracked by ActivityStack, then starts the package's launch intent to
	 * begin again.
	 */
	protected void restartGame() {  
		ActivityStack.getInstance().popAllActivity(); 
		Intent i = getPackageManager()  
				        .getLaunchIntentForPackage(getPackageName());  
	    startActivity(i);  
	}

	public static void logOut() {
		vegaLog(TAG, "SDK  logOut  ");
		onloginend = 0;
		// The native logout runs on the GL thread, because the game engine's code must not be
		// called from the UI thread.
		mActivity.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				VegaSdkHelper.platformLogout();	//退出成功，通知游戏
				vegaLog("sdkinfo", "onLogout账户登出成功~~");
			}
		});
	}

	public static void exit() {
		// When the SDK shows its own exit dialog, its result reaches ExitNotifier; otherwise this
		// dialog confirms first, and the negative button just dismisses it.
		if (QuickSDK.getInstance().isShowExitDialog()) {
			Sdk.getInstance().exit(mActivity);

		} else {
			new AlertDialog.Builder(mActivity)
					.setTitle("退出")
					.setMessage("是否退出游戏?")
					.setPositiveButton("确定",
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(
										DialogInterface dialog, int which) {
									// quickSdk;
									Sdk.getInstance().exit(mActivity);
									// cocos;
									VegaSdkHelper.quitApp();
								}
							}).setNegativeButton("取消", null).show();
		}
	}

	/**
	 * Runs the network request on a new thread, so it returns at once; the result reaches the game
	 * only through the GL-thread and UI-thread posts inside.
	 */
	public static void LoginCheck(final String _userId,final String _userSessionId) {
		Log.e("ganga", "LoginCheck _userId:"+_userId.toString());

		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// uid, token and device name are URL-encoded; the device ID from VegaSdkHelper
					// is appended as returned.
					String uid = URLEncoder.encode(_userId, "UTF-8");
					String token = URLEncoder.encode(_userSessionId, "UTF-8");
					String deviceId = VegaSdkHelper.getDeviceId();
					String deviceName = URLEncoder.encode(Build.MANUFACTURER + "-" + Build.PRODUCT, "UTF-8");
					String requestUrl = SdkConfig.ServerURL + "/sdk/aoWanTWLogin"
							+ "?uid=" + uid
							+ "&token=" + token
							+ "&device_id=" + deviceId
							+ "&divice_name=" + deviceName
							+ "&os_name=android"
							+ "&pf_id="  + "vega_android_tw_CI";

					String result = executeHttpGet(requestUrl);
					Log.i("sdkinfo", "LoginCheck result:" + result);
					// The body must equal SUCCESS ignoring case, after executeHttpGet has joined
					// its lines; any other body, including an empty one, counts as a failed check
					// and shows a toast.
					if (result != null && result.equalsIgnoreCase("SUCCESS")) {
						// 这里call用户登录成功
						Log.i(TAG, "登陆验证成功!_userId:" + _userId + "  SdkConfig.CHANNELID:" + "vega_android_tw_CI" );
						// Native login notification and the onloginend update run on the GL
						// thread, while the SDK extend call goes to the UI thread; the two posts
						// are not ordered with respect to each other.
						mActivity.runOnGLThread(new Runnable() {
							@Override
							public void run() {
								onloginend = 1;
								VegaSdkHelper.nativeOnLoginSuccess(_userId, "vega_android_tw_CI");
								vegaLog("sdkinfo", "=============login check success===========");
							}
						});
						mActivity.runOnUiThread(new Runnable() {
							@Override
							public void run() {
								Extend.getInstance().callFunction(mActivity, 104);
							}
						});
						Log.i(TAG, "登陆验证成功!");
					}
					else{
						Log.i(TAG, "登陆验证失败");
						mActivity.runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								Toast.makeText(mActivity, "登陆验证失败!请重新登录。", Toast.LENGTH_LONG).show();
							}
						});
					}
				}
				catch (Exception e) {
					Log.i(TAG, "LoginCheck ERROR:" + e.toString());
					mActivity.runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							Toast.makeText(mActivity, "验证错误", Toast.LENGTH_LONG).show();
						}
					});
				}
			}
		}).start();
	}

	/**
	 * Reads the whole response body with a 5000 ms read timeout and joins the lines without
	 * separators, so "SUCCESS\n" comes back as "SUCCESS". Any failure is rethrown as a
	 * RuntimeException instead of returning null; the connection and reader are released in
	 * finally either way.
	 */
	public static String executeHttpGet(String urlString){
		String result = null;
		HttpURLConnection conn = null;
		InputStreamReader in = null;
		try{
			URL url = new URL(urlString);
			conn = (HttpURLConnection)url.openConnection();
			conn.setReadTimeout(5000);
			in = new InputStreamReader(conn.getInputStream());
			BufferedReader buffer = new BufferedReader(in);
			String inputLine = null;
			StringBuffer strBuffer = new StringBuffer();
			while( (inputLine = buffer.readLine()) != null )
			{
				strBuffer.append(inputLine);
			}
			result = strBuffer.toString();
		}
		catch(Exception e){
			e.printStackTrace();
			throw new RuntimeException(e);
		}
		finally{
			if(conn != null){
				conn.disconnect();
			}
			if( in != null ){
				try{
					in.close();
				}
				catch(IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	
	
	/**
	 * Builds the content view: the edit text is added first, the GL surface view on top of it, and
	 * the logo last, so the logo covers the game until its splash animation ends and it is
	 * removed.
	 */
	@Override
	public void init()
	{
		ViewGroup.LayoutParams framelayout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                 ViewGroup.LayoutParams.FILL_PARENT);
        framelayout = new FrameLayout(this);
        framelayout.setLayoutParams(framelayout_params);

        ViewGroup.LayoutParams edittext_layout_params =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT,
                                 ViewGroup.LayoutParams.WRAP_CONTENT);
        Cocos2dxEditText edittext = new Cocos2dxEditText(this);
        edittext.setLayoutParams(edittext_layout_params);

        framelayout.addView(edittext);

        mGLSurfaceView = onCreateView();
        framelayout.addView(mGLSurfaceView);

        // On an emulator an explicit config is requested: 8 bits each for red, green, blue and
        // alpha, a 16-bit depth buffer and no stencil.
        if (isAndroidEmulator())
           mGLSurfaceView.setEGLConfigChooser(8, 8, 8, 8, 16, 0);
        mGLSurfaceView.setCocos2dxRenderer(new Cocos2dxRenderer());
        mGLSurfaceView.setCocos2dxEditText(edittext);

        //添加logo编制
        logoLayoutParms = new FrameLayout.LayoutParams( FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
        cpLogo = new ImageView(this);
        cpLogo.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cpLogo.setLayoutParams(logoLayoutParms);

        cpLogo.setImageResource(R.drawable.dcn_vega_logo);
        framelayout.addView(cpLogo);
        Animation logoAnim = AnimationUtils.loadAnimation(this, R.anim.splash);
        logoAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
            @Override
            public void onAnimationEnd(Animation animation){
                //logo动画结束时
                framelayout.removeView(cpLogo);
            }
        });
        cpLogo.startAnimation(logoAnim);

        setContentView(framelayout);
	}
	
	/**
	 * Echoes back to native code: it reads the function name under "to_be_called" and calls it
	 * with no parameters. If the key is missing the exception is only printed and the name stays
	 * null.
	 */
	public void getSystemInfo(JSONObject parms)
	{
		String CPPFunctionToBeCalled = null;
		try {
			CPPFunctionToBeCalled= parms.getString("to_be_called"); 
		} catch (JSONException e1) {
			
			e1.printStackTrace();
		}
		AndroidNDKHelper.SendMessageWithParameters(CPPFunctionToBeCalled, null);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is consumed here and routed to exit(), so the default handling that would close the
		// activity never runs; other keys go to super.
		switch (keyCode) {
			case KeyEvent.KEYCODE_BACK:
				vegaLog("quicksdkinfo", "================Game Exit================");
				exit();
				return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Each lifecycle callback below calls super first and then forwards the same event to the SDK.
	 */
	@Override
	public void onStart() {
		super.onStart();
		vegaLog("quicksdkinfo", "================onStart================");
		Sdk.getInstance().onStart(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		vegaLog("quicksdkinfo", "================onResume================");
		Sdk.getInstance().onResume(this);
	}
	
	@Override
    protected void onPause() {
        super.onPause();
        vegaLog("quicksdkinfo", "================onPause================");
		Sdk.getInstance().onPause(this);
    }

	@Override
	public void onStop() {
		super.onStop();
		vegaLog("quicksdkinfo", "================onStop================");
		Sdk.getInstance().onStop(this);
	}

	@Override
    protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		vegaLog("quicksdkinfo", "================onNewIntent================");
		Sdk.getInstance().onNewIntent(intent);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		vegaLog("quicksdkinfo", "================onRestart================");
		Sdk.getInstance().onRestart(this);
	}
	
	@Override
    protected void onDestroy() {
		super.onDestroy();
		vegaLog("quicksdkinfo", "================onDestroy================");
		Sdk.getInstance().onDestroy(this);
		// After the SDK is told of the destroy, killing the process is posted to mHandler, so it
		// runs after this callback returns.
		mHandler.post(new Runnable() { // 在UI线程中关闭应用
			@Override
			public void run() {
				android.os.Process.killProcess(android.os.Process.myPid());
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		vegaLog("quicksdkinfo", "================onActivityResult================");
		Sdk.getInstance().onActivityResult(this, requestCode, resultCode, data);
	}
	
	@Override
	public void onBackPressed(){
		exit();
	}
	/**
	 * Null tag or message are replaced with defaults, so callers may pass null without Log.i
	 * failing.
	 */
	public static void vegaLog(String tag,String msg)
	{
		String _tag = tag == null ? "sdkinfo" : tag;
		String _msg = msg == null ? "vega_game_log" : msg;
		Log.i(_tag,_msg);
	}
}
