// Stand-in for the Cocos2d-x engine's Java-to-script bridge (the engine and the game's scripts are not here):
// it logs the script that it is handed.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
	public static int evalString(String script) {
		Log.i("Cocos2dxJavascriptJavaBridge", script);
		return 0;
	}
}
