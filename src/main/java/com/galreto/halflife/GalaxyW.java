package com.galreto.halflife;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.galreto.g.Managers;
import com.galreto.w.ResourceManager;

/**
 * The game: loads the resources, restores the saved level and hands each frame to the current
 * screen.
 */
public class GalaxyW implements ApplicationListener {
	public static Request request;
	public static Managers managerS;
	public static int level;
	public static Preferences prefs;

	/**
	 * request is static, so the last GalaxyW built sets it for every screen.
	 */
	public GalaxyW(Request request) {
		GalaxyW.request = request;
	}

	@Override
	public void create() {
		ResourceManager.loadAtlasStart();
		ResourceManager.loadActor1();
		ResourceManager.loadActor2();
		ResourceManager.loadMusic();
		prefs = Gdx.app.getPreferences("galaxyw");
		// Level 1 when no level has been saved under "l".
		level = prefs.getInteger("l", 1);
		managerS = new Managers();
		// Not getScreen(): current_screen is static and may still hold a screen of an earlier run.
		managerS.createScreen(Managers.MENU);
	}

	@Override
	public void render() {
		// Relies on create having run; before it current_screen may be null or stale.
		Managers.current_screen.render(Gdx.graphics.getDeltaTime());
	}

	@Override
	public void resize(int width, int height) {
		Managers.current_screen.resize(width, height);
	}

	@Override
	public void pause() {
		Managers.current_screen.pause();
	}

	@Override
	public void resume() {
		Managers.current_screen.resume();
	}

	@Override
	public void dispose() {
		Managers.current_screen.dispose();
	}
}
