// Stand-in for android-all's EGLContextImpl, which needs the device's native GL library: its GL
// does nothing, like the renderer stand-in's (GameHost).
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;
import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import com.torvinex.halflife3d.GameHost;

public class EGLContextImpl extends EGLContext {
	long mEGLContext;

	public EGLContextImpl(long ctx) {
		mEGLContext = ctx;
	}

	@Override
	public GL getGL() {
		return GameHost.nothing(GL10.class, GL11.class);
	}
}
