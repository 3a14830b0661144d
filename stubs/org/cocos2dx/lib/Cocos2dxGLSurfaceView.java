// Stand-in for the Cocos2d-x engine's GL view (the engine is not rebuilt here): no GL thread renders, so it
// takes its renderer and edit text and does nothing with them.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
	}

	public void setCocos2dxEditText(Cocos2dxEditText editText) {
	}
}
