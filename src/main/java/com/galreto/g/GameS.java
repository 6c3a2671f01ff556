/*
 * Runs one stage of a game in which the player moves a launcher ("tam") across a scrolling map,
 * fires a shot that explodes after a delay and drifts with the wind, and damages the ships held in
 * actorArray2. show builds the controls, resets every per-stage field and spawns ships for
 * GalaxyW.level; render then advances timeGame, runs the game logic each frame until the stage
 * ends, and draws everything with sb. Touch listeners only set flags (isMoveTam, tamMovenavi,
 * exploActor.isBeginDelay), which moveTam and render act on in later frames. Clearing all ships
 * advances and saves the level, and an empty bloodGun ends the game; either way the screen
 * switches 7 seconds later.
 */
package com.galreto.g;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.galreto.halflife.GalaxyW;
import com.galreto.w.BaseScreen;
import com.galreto.w.ResourceManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;

public class GameS extends BaseScreen {
	/**
	 * Touch targets for moving the launcher; moveTam shifts them with the camera so they keep
	 * their place on screen.
	 */
	Image moveLeftBt, moveRightBt, moveUpBt, moveDownBt;
	/**
	 * fireBtOn is visible only while a shot can be fired; fireBtOff stays hidden as an actor and
	 * only its position is used to draw the "off" region.
	 */
	Image fireBtOn;
	Image fireBtOff;

	Image mapImage, mapFlipImage;
	public static boolean isShooting;
	public static boolean isBeginShoot;

	/**
	 * isMoveTam is true while a direction button is held; xTam is the launcher's horizontal center
	 * and yTam its bottom edge, in world coordinates.
	 */
	boolean isMoveTam;
	float xTam, yTam;
	/**
	 * Target point captured from the launcher when firing, then pushed sideways by the wind until
	 * the explosion starts.
	 */
	float xShoot, yShoot;
	// 1 = left, 2 = right, 3 = up, 4 = down
	int tamMovenavi;

	TextureRegion tamRegion;
	TextureRegion firebtRegionOn, firebtRegionOff;
	TextureRegion btRegion;
	TextureRegion lineBlRegion;
	TextureRegion shieldRegion;
	/**
	 * Live ships, re-sorted every frame and pruned when their blood drops to 1 or below; an empty
	 * list ends the stage as cleared.
	 */
	ArrayList<Actor> actorArray2;
	/**
	 * Seconds since show, built from frame times; every timestamp below is compared against it.
	 */
	float timeGame;

	/**
	 * timeGame at the moment fire was pressed; the explosion starts once more than 3 seconds have
	 * passed since then.
	 */
	float timeBeginDelay;
	Explo exploActor;

	/**
	 * timeGame when the stage was cleared or lost; each starts a 7-second wait before the screen
	 * changes.
	 */
	float timeBeginEndGame, timeBeginOverGame;
	boolean isEndGame, isOver;
	/**
	 * Shared with every ship's updateActor and drawn last, on top of everything else.
	 */
	ArrayList<CrackGlass> crackGlassarray;
	WindActor windac;

	public void show() {
		super.show();
		// Every region is read from mapAtlas, so that atlas must already be loaded when show runs.
		btRegion = ResourceManager.mapAtlas.findRegion("movebt");
		firebtRegionOff = ResourceManager.mapAtlas.findRegion("shootbt");
		firebtRegionOn = ResourceManager.mapAtlas.findRegion("shootbton");
		lineBlRegion = ResourceManager.mapAtlas.findRegion("bl");
		shieldRegion = ResourceManager.mapAtlas.findRegion("sh");

		mapImage = new Image(ResourceManager.mapAtlas.findRegion("map"));
		moveLeftBt = new Image(btRegion);
		moveRightBt = new Image(btRegion);
		moveUpBt = new Image(btRegion);
		moveDownBt = new Image(btRegion);
		fireBtOff = new Image(firebtRegionOff);
		fireBtOn = new Image(firebtRegionOn);
		tamRegion = ResourceManager.mapAtlas.findRegion("tam");
		mapFlipImage = new Image(ResourceManager.mapAtlasFlip.findRegion("map"));
		mapImage.setPosition(0, 0);
		// The flipped map starts at x=799, extending the world to the right; moveTam treats 1600
		// as the right edge.
		mapFlipImage.setPosition(799, 0);
		moveLeftBt.setScale(0.5f);
		moveRightBt.setScale(0.5f);
		moveUpBt.setScale(0.5f);
		moveDownBt.setScale(0.5f);
		fireBtOff.setScale(0.5f);
		fireBtOn.setScale(0.5f);
		// These positions fit a camera centered at x=800, set below; moveTam moves them by the
		// same amount as the camera.
		moveLeftBt.setPosition(380, 40);
		moveRightBt.setPosition(500, 40);
		moveUpBt.setPosition(439, 90);
		moveDownBt.setPosition(439, -10);
		fireBtOff.setPosition(1070, 50);
		fireBtOn.setPosition(1070, 50);

		// Origins at the center so the rotations below turn each arrow in place; the direction
		// buttons all use moveLeftBt's size, which matches since they share one region.
		fireBtOff.setOrigin(fireBtOff.getWidth() / 2, fireBtOff.getHeight() / 2);
		fireBtOn.setOrigin(fireBtOn.getWidth() / 2, fireBtOn.getHeight() / 2);
		moveUpBt.setOrigin(moveLeftBt.getWidth() / 2, moveLeftBt.getHeight() / 2);
		moveLeftBt.setOrigin(moveLeftBt.getWidth() / 2, moveLeftBt.getHeight() / 2);
		moveDownBt.setOrigin(moveLeftBt.getWidth() / 2, moveLeftBt.getHeight() / 2);
		moveRightBt.setOrigin(moveLeftBt.getWidth() / 2, moveLeftBt.getHeight() / 2);

		stage.addActor(mapImage);
		stage.addActor(mapFlipImage);
		stage.addActor(moveLeftBt);
		stage.addActor(moveRightBt);
		stage.addActor(moveUpBt);
		stage.addActor(moveDownBt);
		stage.addActor(fireBtOff);
		stage.addActor(fireBtOn);
		// Hidden as an actor; render draws the off region itself whenever fireBtOn is invisible.
		fireBtOff.setVisible(false);
		// One arrow region serves all four directions: up unrotated, then left 90, down 180, right
		// 270; render repeats these angles when drawing.
		moveLeftBt.rotate(90);
		moveDownBt.rotate(180);
		moveRightBt.rotate(270);

		// All game state is reset here, so returning to this screen starts the stage fresh.
		isEndGame = false;

		isOver = false;
		isMoveTam = false;
		isBeginShoot = false;
		isShooting = false;
		tamMovenavi = 0;
		timeGame = 0;
		timeBeginDelay = 0;
		timeBeginEndGame = 0;
		timeBeginOverGame = 0;
		// The camera starts at the middle of the world and the launcher starts directly under it.
		camera.position.x = 800;
		camera.position.y = 240;
		xTam = camera.position.x;
		yTam = 230;

		xShoot = camera.position.x;
		yShoot = 230;
		// 1000 is shown as 10 bars by drawBloodGun.
		Pubpackage.bloodGun = 1000f;
		actorArray2 = new ArrayList<Actor>();
		crackGlassarray = new ArrayList<CrackGlass>();
		windac = new WindActor(btRegion, 700, 340, 200, 186);
		// The explosion actor starts off-screen at (-100, -100) until a shot lands.
		exploActor = new Explo(btRegion, -100, -100, 109, 136);
		// Must run after actorArray2 is created, because ships are added to it.
		createActors(GalaxyW.level);

		ResourceManager.goM.play();

		// Each direction button sets its code in touchDown and stops movement in touchUp;
		// tamMovenavi keeps its last value, but moveTam ignores it while isMoveTam is false.
		moveLeftBt.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isMoveTam = true;
				tamMovenavi = 1;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isMoveTam = false;
			}

		});

		moveRightBt.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isMoveTam = true;
				tamMovenavi = 2;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isMoveTam = false;
			}

		});

		moveUpBt.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isMoveTam = true;
				tamMovenavi = 3;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isMoveTam = false;
			}

		});

		moveDownBt.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				isMoveTam = true;
				tamMovenavi = 4;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				isMoveTam = false;
			}

		});

		// A press starts a shot only when none is pending: it records the time, takes the
		// launcher's position as the target, stops the move sound and plays the pre-explosion
		// sound. Any release hides the button, and render shows it again once isBeginDelay is
		// cleared.
		fireBtOn.addListener(new ClickListener() {

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				if (!exploActor.isBeginDelay) {
					exploActor.isBeginDelay = true;
					 timeBeginDelay = timeGame;
					 xShoot=xTam;
					 yShoot=yTam;
					 if(ResourceManager.moveM.isPlaying())
						 ResourceManager.moveM.stop();
					 ResourceManager.beforEM.play();
				}
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				fireBtOn.setVisible(false);
			}

		});
	}

	@Override
	public void render(float delta) {
		super.render(delta);
		timeGame += Gdx.graphics.getDeltaTime();
		if (!isEndGame && !isOver) {
			moveTam();

			// With no ships left the stage counts as cleared; the saved "l" value (default 1) is
			// raised only when the new level exceeds it.
			if (actorArray2.size() > 0) {
				for (int i = 0; i < actorArray2.size(); i++) {
					actorArray2.get(i).updateActor(timeGame, crackGlassarray);
				}
			} else {
				isEndGame = true;
				timeBeginEndGame = timeGame;
				GalaxyW.level++;
				if (GalaxyW.level > GalaxyW.prefs.getInteger("l", 1)) {
					GalaxyW.prefs.putInteger("l", GalaxyW.level);
					GalaxyW.prefs.flush();
				}
				ResourceManager.transM.play();

			}
			// If the last ship dies and bloodGun reaches zero in the same frame, both flags are
			// set, and the end-of-game branch below checks isEndGame first.
			if (Pubpackage.bloodGun <= 0) {
				isOver = true;
				timeBeginOverGame = timeGame;
				ResourceManager.transM.play();
			}
			// Sorting each frame keeps the draw order and the hit priority in checkOverFireAShip
			// following WidthComparator.
			sortActorsByWidth();
			windac.update(timeGame);
			exploActor.updateExplo(timeGame);
			// For the first 3 seconds after firing, the target drifts by indexWind/130 per frame;
			// for example, indexWind 26 moves it 0.2 pixels per frame, to the left when naviWind
			// is 2. After that, the isExploding guard makes the explosion start only once.
			if (exploActor.isBeginDelay) {
				if (timeGame - timeBeginDelay > 3) {
					if (!exploActor.isExploding) {
						exploActor.setBeginExplo(timeGame, xShoot, yShoot);
						ResourceManager.eM.play();
					}
				} else {
					// the target drifts with the wind until the shot lands
					if (windac.naviWind == 2) {
						xShoot -= (windac.indexWind / 130f);
					} else {
						xShoot += (windac.indexWind / 130f);
					}
				}
			} else {
				// With no shot pending, the fire button comes back and the ready sound plays once
				// each time it reappears.
				if(!fireBtOn.isVisible()){
					fireBtOn.setVisible(true);
					ResourceManager.readyM.play();
				}
				
			}
			// Hits are applied before removal, so a ship brought to 1 or below this frame is
			// removed in the same frame.
			checkOverFireAShip();
			checkShipDie();
		} else {
			if (isEndGame) {
				// After 7 seconds the transition sound is stopped before switching: to TRANS after
				// a cleared stage, or to OVERS after a loss.
				if (timeGame - timeBeginEndGame > 7) {
					if (ResourceManager.transM.isPlaying()) {
						ResourceManager.transM.stop();
					}
					GalaxyW.managerS.createScreen(Managers.TRANS);
				}
			} else {
				if (isOver) {
					if (timeGame - timeBeginOverGame > 7) {
						if (ResourceManager.transM.isPlaying()) {
							ResourceManager.transM.stop();
						}
						GalaxyW.managerS.createScreen(Managers.OVERS);
					}
				}
			}
		}
		// Drawing order: explosion below the ships, then launcher, controls, wind, text, blood
		// bars, and cracks on top.
		sb.begin();
		exploActor.drawExplo(sb, timeGame);
		if (actorArray2.size() > 0) {
			for (int i = 0; i < actorArray2.size(); i++) {
				actorArray2.get(i).drawActor(sb, timeGame);
			}
		}
		// Subtracting half of wTam centers the sprite on xTam.
		sb.draw(tamRegion, xTam - Pubpackage.wTam / 2f, yTam, Pubpackage.wTam, Pubpackage.hTam);

		// The buttons are drawn again at the same 0.5 scale, centered origin and angles as their
		// actors; every direction is sized from moveLeftBt or moveRightBt.
		sb.draw(btRegion, moveUpBt.getX(), moveUpBt.getY(), moveLeftBt.getWidth() / 2,
				moveLeftBt.getHeight() / 2, moveLeftBt.getWidth(), moveLeftBt.getHeight(),
				0.5f, 0.5f, 0);
		sb.draw(btRegion, moveLeftBt.getX(), moveLeftBt.getY(), moveLeftBt.getWidth() / 2,
				moveLeftBt.getHeight() / 2, moveLeftBt.getWidth(), moveLeftBt.getHeight(),
				0.5f, 0.5f, 90);
		sb.draw(btRegion, moveDownBt.getX(), moveDownBt.getY(), moveRightBt.getWidth() / 2,
				moveRightBt.getHeight() / 2, moveRightBt.getWidth(), moveRightBt.getHeight(),
				0.5f, 0.5f, 180);
		sb.draw(btRegion, moveRightBt.getX(), moveRightBt.getY(), moveRightBt.getWidth() / 2,
				moveRightBt.getHeight() / 2, moveRightBt.getWidth(), moveRightBt.getHeight(),
				0.5f, 0.5f, 270);

		if (fireBtOn.isVisible())
			sb.draw(firebtRegionOn, fireBtOn.getX(), fireBtOn.getY(), fireBtOn.getWidth() / 2,
					fireBtOn.getHeight() / 2, fireBtOn.getWidth(), fireBtOn.getHeight(),
					0.5f, 0.5f, 0);
		else
			sb.draw(firebtRegionOff, fireBtOff.getX(), fireBtOff.getY(), fireBtOff.getWidth() / 2,
					fireBtOff.getHeight() / 2, fireBtOff.getWidth(), fireBtOff.getHeight(),
					0.5f, 0.5f, 0);


		windac.drawWind(sb);
		// Text is placed relative to fireBtOn so it follows the camera; at the start (fireBtOn x
		// 1070), "Stage" sits at x 420 and the wind value at x 786.
		ResourceManager.fontGame.draw(sb, "Stage" + GalaxyW.level,
				 fireBtOn.getX() - 650, 240 + 210);
		ResourceManager.fontWind.draw(sb, "" + (int) windac.indexWind,
				fireBtOn.getX() - 284,
				240 + 150);
		drawBloodGun(sb);

		if (crackGlassarray.size() > 0) {
			for (int i = 0; i < crackGlassarray.size(); i++) {
				// Each crack is drawn using moveLeftBt's x as its horizontal reference, which
				// follows the camera.
				crackGlassarray.get(i).drawCrack(sb, moveLeftBt.getX());
			}
		}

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

	/**
	 * While a button is held, moves the launcher by one velocity step per frame. Horizontally, the
	 * camera and controls follow only while xTam is between 400 and 1199; outside that band they
	 * are held at fixed positions, so the launcher moves across the screen instead.
	 */
	public void moveTam() {
		if (isMoveTam) {

			if (tamMovenavi == 1) {
				// Inside the band the launcher, camera, controls and wind move by the same step,
				// so the controls keep their place on screen.
				if (xTam > 400) {
					xTam -= Pubpackage.velocityX;
					// Keeps the camera still while the launcher is still in the right margin past
					// 1199.
					if (xTam <= 800 + 400 - 1) {
						camera.position.x -= Pubpackage.velocityX;
						moveUpBt.setX(moveUpBt.getX() - Pubpackage.velocityX);
						moveDownBt.setX(moveDownBt.getX() - Pubpackage.velocityX);
						moveLeftBt.setX(moveLeftBt.getX() - Pubpackage.velocityX);
						moveRightBt.setX(moveRightBt.getX() - Pubpackage.velocityX);
						fireBtOff.setX(fireBtOff.getX() - Pubpackage.velocityX);
						fireBtOn.setX(fireBtOn.getX() - Pubpackage.velocityX);
						windac.setX(windac.getX() - Pubpackage.velocityX);
					}
				} else {
					// At xTam 400 or less, the camera is pinned at 400 and the controls take their
					// start positions minus 400 (for example, 380 becomes -20 and 1070 becomes
					// 670). The launcher keeps moving until xTam is no longer positive, so it can
					// end up to one step below 0.
					if (xTam > 0) {
						xTam -= Pubpackage.velocityX;
						camera.position.x = 400;
						moveUpBt.setX(39);
						moveDownBt.setX(39);
						moveLeftBt.setX(-20);
						moveRightBt.setX(100);
						fireBtOff.setX(670);
						fireBtOn.setX(670);
						windac.setX(300);
					}
				}
			} else {
				if (tamMovenavi == 2) {
					// Mirror of the left case: the camera follows only once xTam reaches 400.
					if (xTam < 800 + 400 - 1) {
						xTam += Pubpackage.velocityX;
						if (xTam >= 400) {
							camera.position.x += Pubpackage.velocityX;
							moveUpBt.setX(moveUpBt.getX() + Pubpackage.velocityX);
							moveDownBt.setX(moveDownBt.getX() + Pubpackage.velocityX);
							moveLeftBt.setX(moveLeftBt.getX() + Pubpackage.velocityX);
							moveRightBt.setX(moveRightBt.getX() + Pubpackage.velocityX);
							fireBtOff.setX(fireBtOff.getX() + Pubpackage.velocityX);
							fireBtOn.setX(fireBtOn.getX() + Pubpackage.velocityX);

							windac.setX(windac.getX() + Pubpackage.velocityX);
						}
					} else {
						// The right limit is 1600 - wTam; the camera is pinned at 1199 and the
						// controls take their start positions plus 399.
						if (xTam < 800 + 800 - Pubpackage.wTam) {
							xTam += Pubpackage.velocityX;
							camera.position.x = 800 + 400 - 1;
							moveUpBt.setX(800 + 400 - 1 - 361);// 838
							moveDownBt.setX(800 + 400 - 1 - 361);// 838
							moveLeftBt.setX(800 + 400 - 1 - 420);// 779
							moveRightBt.setX(800 + 400 - 1 - 300);// 899
							fireBtOff.setX(800 + 400 - 1 + 270);// 1469
							fireBtOn.setX(800 + 400 - 1 + 270);// 1469
							windac.setX(800 + 400 - 1 - 100);// 1099
						}
					}
				} else {
					if (tamMovenavi == 3) {
						// A step may pass 480 - hTam (or 0 going down); the else branch snaps it
						// back on a later frame only if the button is still held.
						if (yTam < 480 - Pubpackage.hTam) {
							yTam += Pubpackage.velocityY;
						} else {
							yTam = 480 - Pubpackage.hTam;
						}
					} else {
						if (tamMovenavi == 4) {
							if (yTam > 0) {
								yTam -= Pubpackage.velocityY;
							} else {
								yTam = 0;
							}
						}
					}
				}
			}
			// The move sound plays only while moving with the fire button shown and no shot
			// pending; it stops as soon as no button is held.
			if(!ResourceManager.moveM.isPlaying() && fireBtOn.isVisible() && !exploActor.isBeginDelay)
				ResourceManager.moveM.play();
		}else{
			if(ResourceManager.moveM.isPlaying())
				ResourceManager.moveM.stop();
		}

	}

	/**
	 * Spawns ships for a level. Ship j's x is random in the band [150+(j-1)*step, 150+j*step]; for
	 * example, with step 350, j=2 gives 500..850. Band 0 reaches below zero, so each group's first
	 * ship (index 0, 5, 8 or 16) is moved to 0..150 or 0..90. Type-1 ships sit at y 110 and type-2
	 * ships at y 137.
	 */
	public void createActors(int level) {
		switch (level) {
		case 1:
			for (int j = 0; j < 5; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 350, 150 + j
						* 350),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(350f, 10, 0.1f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			break;
		case 2:
			for (int j = 0; j < 8; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 200, 150 + j
						* 200),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.15f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 90));
			break;
		case 3:
			for (int j = 0; j < 12; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 200, 150 + j
						* 200),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.15f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 90));
			for (int j = 0; j < 2; j++) {
				// For level 3's two type-2 ships, j=0 gives 200..850 and j=1 gives 550..1200.
				Actor a = new Actor(tamRegion, MathUtils.random(550 + (j - 1) * 350, 850 + j
						* 350),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.25f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			break;
		case 4:
			for (int j = 0; j < 5; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 350, 150 + j
						* 350),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.15f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			for (int j = 0; j < 5; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 350, 150 + j
						* 350),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.25f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			actorArray2.get(5).setX(MathUtils.random(0, 150));
			break;
		case 5:
			for (int j = 0; j < 8; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 200, 150 + j
						* 200),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.15f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			for (int j = 0; j < 8; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 200, 150 + j
						* 200),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.25f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			actorArray2.get(8).setX(MathUtils.random(0, 150));
			break;
		case 6:
			for (int j = 0; j < 8; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 200, 150 + j
						* 200),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.25f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			for (int j = 0; j < 8; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 200, 150 + j
						* 200),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.35f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			actorArray2.get(8).setX(MathUtils.random(0, 150));
			break;
		case 7:
			for (int j = 0; j < 16; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 100, 150 + j
						* 100),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.25f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			for (int j = 0; j < 16; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 100, 150 + j
						* 100),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.35f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			actorArray2.get(16).setX(MathUtils.random(0, 150));
			break;
		case 8:
			for (int j = 0; j < 16; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 100, 150 + j
						* 100),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.35f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			for (int j = 0; j < 16; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 100, 150 + j
						* 100),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.45f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			actorArray2.get(16).setX(MathUtils.random(0, 150));
			break;
		// Levels above 8, and any other value, reuse the level 8 layout.
		default:
			for (int j = 0; j < 16; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 100, 150 + j
						* 100),
						110, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1,
						Pubpackage.hAActor1);
				a.setActor(400f, 10, 0.35f, 50f, 1.1f, 100, MathUtils.random(45, 100), 70f);
				actorArray2.add(a);
			}
			actorArray2.get(0).setX(MathUtils.random(0, 150));
			for (int j = 0; j < 16; j++) {
				Actor a = new Actor(tamRegion, MathUtils.random(150 + (j - 1) * 100, 150 + j
						* 100),
						137, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2,
						Pubpackage.hAActor2);
				a.setActor(350f, 10, 0.45f, 100f, 1.25f, 200, MathUtils.random(45, 100), 80f);
				actorArray2.add(a);
			}
			actorArray2.get(16).setX(MathUtils.random(0, 150));
			break;
		}

	}

	public void sortActorsByWidth() {
		Collections.sort(actorArray2, new WidthComparator());
	}

	/**
	 * Runs once per explosion, guarded by isCheckOverLap, which is set even if nothing is hit. The
	 * point tested is the explosion's horizontal center, 10 above its bottom, checked from the end
	 * of the sorted list; only the first ship containing it is damaged, and setting i to -1 ends
	 * the loop.
	 */
	public void checkOverFireAShip() {
		if (exploActor.isExploding&&!exploActor.isCheckOverLap) {
			if (actorArray2.size() > 0) {
				for (int i = actorArray2.size() - 1; i >= 0; i--) {
					if (actorArray2.get(i).getBoundingRectangle()
							.contains(exploActor.getX() + exploActor.getWidth() / 2, exploActor.getY() + 10)) {
						actorArray2.get(i).blood -= Pubpackage.iBullet2;
						i = -1;
					}
				}
			}
			exploActor.isCheckOverLap=true;
		}
	}

	public void checkShipDie() {
		// Removing through the iterator avoids skipping elements or throwing a
		// concurrent-modification error while the list shrinks.
		Iterator<Actor> actorIterator = actorArray2.iterator();
		while (actorIterator.hasNext()) {
			if (actorIterator.next().blood <= 1) {
				actorIterator.remove();
			}
		}

	}

	/**
	 * Draws one bar for each started 100 of bloodGun: 250 gives 2, plus 1 for the remainder,
	 * making 3 bars; 1000 gives 10; zero or below gives none. Bars are 30 wide and placed 20
	 * apart, so they overlap, and they are positioned relative to fireBtOn so they follow the
	 * camera.
	 */
	public void drawBloodGun(SpriteBatch batch) {
		int maxLine = (int) (Pubpackage.bloodGun / 100f);
		if (Pubpackage.bloodGun % 100 > 0)
			maxLine = maxLine + 1;
		if (maxLine > 0) {
			for (int i = 0; i < maxLine; i++) {
				batch.draw(lineBlRegion, i * 20 + (fireBtOn.getX() - 380), 240 - 220, 30, 30);
			}
		}

	}
}
