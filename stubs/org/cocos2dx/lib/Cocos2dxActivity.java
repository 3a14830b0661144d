// Stand-in for the Cocos2d-x engine's activity base class (the engine is not rebuilt here): the subclass builds
// the screen in init(); it runs GL-thread tasks on the main thread's queue, as no GL thread renders here.
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;

public class Cocos2dxActivity extends Activity {
	protected Cocos2dxGLSurfaceView mGLSurfaceView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	public void init() {
	}

	public Cocos2dxGLSurfaceView onCreateView() {
		return new Cocos2dxGLSurfaceView(this);
	}

	protected boolean isAndroidEmulator() {
		return Build.FINGERPRINT.startsWith("generic");
	}

	public void runOnGLThread(Runnable task) {
		new Handler(getMainLooper()).post(task);
	}
}
