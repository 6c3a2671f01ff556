// Stand-in for the device's renderer: under Robolectric no GL thread ever draws. GameHost starts
// MainActivity as the program does, then plays GLSurfaceView's GL thread on the activity's
// AndroidGraphics with a GL that does nothing, and lets its caller touch the game view and read the
// game's state on that frame thread.
package com.torvinex.halflife3d;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Array;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;
import java.util.stream.Collectors;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowMediaPlayer;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.backends.android.AndroidGraphics;

public final class GameHost {
	public final ActivityController<MainActivity> controller;
	public final MainActivity activity;
	private final AndroidGraphics graphics;
	private final Thread frames;
	private volatile boolean running = true;
	private volatile Throwable failure;

	/** An object of the given interfaces whose every call does nothing and returns 0, false or "". */
	@SuppressWarnings("unchecked")
	public static <T> T nothing(Class<?>... types) {
		return (T) Proxy.newProxyInstance(GameHost.class.getClassLoader(), types, (proxy, method, args) -> {
			Class<?> type = method.getReturnType();
			if (type == String.class)
				return "";
			return type.isPrimitive() && type != void.class ? Array.get(Array.newInstance(type, 1), 0) : null;
		});
	}

	/** What the ad stand-in has logged so far, oldest first. */
	public static List<String> ads() {
		return ShadowLog.getLogsForTag("Ads").stream().map(log -> log.msg).collect(Collectors.toList());
	}

	/** Starts the activity and its frames; returns once the game has been created. */
	public static GameHost start() {
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		GameHost host = new GameHost(Robolectric.buildActivity(MainActivity.class).setup());
		host.onFrame(() -> null);
		return host;
	}

	private GameHost(ActivityController<MainActivity> controller) {
		this.controller = controller;
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		GL10 gl = nothing(GL10.class, GL11.class);
		frames = new Thread(() -> {
			try {
				graphics.onSurfaceCreated(gl, null);
				graphics.onSurfaceChanged(gl, 800, 480);
				while (running) {
					graphics.onDrawFrame(gl);
					Thread.sleep(16);
				}
			} catch (Throwable t) {
				failure = t;
			}
		}, "GL thread stand-in");
		frames.setDaemon(true);
		frames.start();
	}

	/** Runs read on the frame thread between two frames and returns what it gives. */
	public <T> T onFrame(Callable<T> read) {
		FutureTask<T> task = new FutureTask<>(read);
		activity.postRunnable(task);
		while (!task.isDone())
			idle(5);
		try {
			return task.get();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Lets the game play until done, read on the frame thread, holds; false when timeoutMillis pass first. */
	public boolean until(Callable<Boolean> done, long timeoutMillis) {
		long end = System.currentTimeMillis() + timeoutMillis;
		while (!onFrame(done))
			if (System.currentTimeMillis() > end)
				return false;
		return true;
	}

	/** Lets the game play for the given real time while the main looper runs what is posted to it. */
	public void idle(long millis) {
		long end = System.currentTimeMillis() + millis;
		do {
			if (failure != null)
				throw new IllegalStateException("the frame thread failed", failure);
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(5);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		} while (System.currentTimeMillis() < end);
	}

	/** Touches the game view at x, y screen pixels (y from the top). */
	public void press(int x, int y) {
		touchEvent(MotionEvent.ACTION_DOWN, x, y);
	}

	public void release(int x, int y) {
		touchEvent(MotionEvent.ACTION_UP, x, y);
	}

	/** A press and its release, each seen by a frame of its own. */
	public void touch(int x, int y) {
		press(x, y);
		idle(100);
		release(x, y);
		idle(100);
	}

	private void touchEvent(int action, int x, int y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
	}

	/** Finishes the activity (pause, stop, destroy, so the game is disposed) and ends the frames. */
	public void finish() {
		activity.finish();
		controller.pause().stop().destroy();
		running = false;
		try {
			frames.join(1000);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
		if (failure != null)
			throw new IllegalStateException("the frame thread failed", failure);
	}
}
