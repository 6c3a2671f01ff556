/*
 * Shows the game-over screen. show builds a stage holding the map, its flipped copy and a
 * half-scale shoot button, centres the camera, starts the end music and creates a wind dial.
 * Touching the button stops that music, calls runA on GalaxyW.request and asks GalaxyW.managerS
 * for a new game screen. render draws the stage through the base class, then draws the wind dial
 * and two text lines in one batch.
 */
package com.galreto.g;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galreto.halflife.GalaxyW;
import com.galreto.w.BaseScreen;
import com.galreto.w.ResourceManager;

public class GameOverS extends BaseScreen {

	Image mapImage;
	Image mapFlipImage;
	Image fireBt;
	TextureRegion firebtRegion;

	TextureRegion tamRegion;
	WindActor windac;

	@Override
	public void show() {
		super.show();
		firebtRegion = ResourceManager.mapAtlas.findRegion("shootbton");
		mapImage = new Image(ResourceManager.mapAtlas.findRegion("map"));
		fireBt = new Image(firebtRegion);
		tamRegion = ResourceManager.mapAtlas.findRegion("tam");

		mapFlipImage = new Image(ResourceManager.mapAtlasFlip.findRegion("map"));

		// config
		mapImage.setPosition(0, 0);
		// The flipped copy starts at x 799, and the camera centre below is at x 800, y 240.
		mapFlipImage.setPosition(799, 0);
		fireBt.setScale(0.5f);
		fireBt.setPosition(730, 50);
		// A centred origin makes the half scale shrink the button about its middle instead of its
		// lower-left corner.
		fireBt.setOrigin(fireBt.getWidth() / 2, fireBt.getHeight() / 2);
		stage.addActor(mapImage);
		stage.addActor(mapFlipImage);
		stage.addActor(fireBt);

		camera.position.x = 800;
		camera.position.y = 240;

		// Built with the button region, but drawWind only draws the circle and arrow regions it
		// loads itself.
		windac = new WindActor(firebtRegion, 700, 340, 200, 186);

		ResourceManager.bgEndM.play();

		fireBt.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (ResourceManager.bgEndM.isPlaying())
					ResourceManager.bgEndM.stop();

				GalaxyW.request.runA();

				// createScreen disposes the current screen before building and showing the game
				// screen.
				GalaxyW.managerS.createScreen(Managers.GAMES);
				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void render(float delta) {
		super.render(delta);

		// With a constant 0 and a positive timeDelayWind, the reroll condition is never met, so
		// the dial keeps its initial direction.
		windac.update(0);

		sb.begin();
		windac.drawWind(sb);
		ResourceManager.fontGame.draw(sb, "GAME OVER", 700, 380);
		ResourceManager.fontGame.draw(sb, "TRY AGAIN", 690, 200);
		sb.end();
	}

	@Override
	public void hide() {
		super.hide();
	}

	@Override
	public void pause() {
		super.pause();
	}

	@Override
	public void resize(int width, int height) {
		super.resize(width, height);
	}

	@Override
	public void resume() {
		super.resume();
	}

	@Override
	public void dispose() {
		super.dispose();
	}

}
