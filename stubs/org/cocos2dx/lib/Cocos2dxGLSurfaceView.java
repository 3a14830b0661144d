// Stand-in for the Cocos2d-x engine's GL view (the engine is not rebuilt here): it keeps its renderer and edit
// text and starts no GL thread.
package org.cocos2dx.lib;

import android.content.Context;
import android.opengl.GLSurfaceView;

public class Cocos2dxGLSurfaceView extends GLSurfaceView {
	private Cocos2dxRenderer mRenderer;
	private Cocos2dxEditText mEditText;

	public Cocos2dxGLSurfaceView(Context context) {
		super(context);
	}

	public void setCocos2dxRenderer(Cocos2dxRenderer renderer) {
		mRenderer = renderer;
	}

	public void setCocos2dxEditText(Cocos2dxEditText editText) {
		mEditText = editText;
	}
}
