package com.galreto.w;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Camera;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base of every screen: an 800 x 480 stage, its camera and the one SpriteBatch that all screens
 * share, so a screen may go on drawing after it has been disposed.
 */
public class BaseScreen implements Screen {
	public static SpriteBatch sb;
	public Stage stage;
	public Camera camera;

	@Override
	public void show() {
		if (sb == null)
			sb = new SpriteBatch();
		// Always an 800 x 480 stage whatever the window; keepAspectRatio false stretches it to
		// fit.
		stage = new Stage(800, 480, false, sb);
		camera = stage.getCamera();
		// Only the newest shown stage gets input from here on.
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void render(float delta) {
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
		// draw() updates the camera and sets sb's projection for what the screens draw after.
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		// Stage.setViewport would re-centre the camera the screen has placed.
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		// The stage was handed sb, so disposing it leaves sb open for the other screens.
		stage.dispose();
	}
}
