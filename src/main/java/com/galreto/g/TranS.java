/*
 * Shows the stage-cleared screen. show lays out the map, its flipped copy and a half-scale shoot
 * button, centres the camera, starts the end music and builds a wind dial. A touch on the button
 * stops the music, calls runA on GalaxyW.request and asks GalaxyW.managerS to build the game
 * screen. render lets the base class draw the stage, then draws the dial and the two text lines
 * between sb.begin and sb.end.
 */
package com.galreto.g;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galreto.halflife.GalaxyW;
import com.galreto.w.BaseScreen;
import com.galreto.w.ResourceManager;

public class TranS extends BaseScreen {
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
		mapFlipImage.setPosition(799, 0);
		fireBt.setScale(0.5f);
		fireBt.setPosition(750, 150);
		// The origin is the button's centre, so the 0.5 scale shrinks it in place around its
		// middle.
		fireBt.setOrigin(fireBt.getWidth() / 2, fireBt.getHeight() / 2);
		stage.addActor(mapImage);
		stage.addActor(mapFlipImage);
		stage.addActor(fireBt);

		camera.position.x = 800;
		camera.position.y = 240;

		// The region passed is unused by drawWind, which draws its own circle and arrow.
		windac = new WindActor(firebtRegion, 700, 340, 200, 186);
		ResourceManager.bgEndM.play();

		fireBt.addListener(new ClickListener() {
			@Override
			public boolean touchDown(InputEvent event, float x, float y,
					int pointer, int button) {
				if (ResourceManager.bgEndM.isPlaying())
					ResourceManager.bgEndM.stop();
				GalaxyW.request.runA();

				// The current screen, presumably this one, is disposed inside createScreen before
				// the game screen is shown.
				GalaxyW.managerS.createScreen(Managers.GAMES);

				return super.touchDown(event, x, y, pointer, button);
			}
		});
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		// Passing 0 means the elapsed time never exceeds a positive timeDelayWind, so the arrow
		// direction never changes on this screen.
		windac.update(0);

		sb.begin();
		windac.drawWind(sb);
		ResourceManager.fontGame.draw(sb, "WINNER", 720, 380);
		ResourceManager.fontGame.draw(sb, "NEXT STAGE", 690, 310);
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
