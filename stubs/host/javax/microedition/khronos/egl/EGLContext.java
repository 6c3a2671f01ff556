// Stand-in for android-all's EGLContext, whose getEGL() needs the device's native EGL library: here
// getEGL() hands out an EGL10 that does nothing, for the renderer stand-in (GameHost).
package javax.microedition.khronos.egl;

import javax.microedition.khronos.opengles.GL;

import com.torvinex.halflife3d.GameHost;

public abstract class EGLContext {
	private static final EGL EGL_INSTANCE = GameHost.nothing(EGL10.class);

	public static EGL getEGL() {
		return EGL_INSTANCE;
	}

	public abstract GL getGL();
}
