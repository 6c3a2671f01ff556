/*
 * Plays a stage of GameS under GameHost: each test opens it by touching the next-stage button,
 * then either feeds real touches and waits on frames, or sets fields and calls the game's methods
 * directly. Every read and write goes through on(), so it runs on the frame thread between two
 * frames.
 */
package com.galreto.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.galreto.w.ResourceManager;
import com.torvinex.halflife3d.GameHost;

@RunWith(RobolectricTestRunner.class)
public class GameSTest {
	/**
	 * Screen pixels, y from the top, of the fire, left-arrow and up-arrow buttons.
	 */
	static final int FIRE_X = 750, FIRE_Y = 350, LEFT_X = 40, LEFT_Y = 390, UP_X = 99, UP_Y = 340;

	private GameHost host;
	private GameS game;

	@Before
	public void openStage() {
		host = GameHost.start();
		host.touch(ScreensTest.NEXT_STAGE_X, ScreensTest.NEXT_STAGE_Y);
		game = host.onFrame(() -> (GameS) Managers.current_screen);
	}

	@After
	public void finish() {
		host.finish();
	}

	private <T> T on(Callable<T> read) {
		return host.onFrame(read);
	}

	/**
	 * A ship of type 1 or 2 at x, y with the given blood; all other setActor values are the same
	 * for each ship.
	 */
	private static Actor ship(GameS game, int type, float x, float y, int blood) {
		Actor a = type == 1
				? new Actor(game.tamRegion, x, y, Pubpackage.wMActor1, Pubpackage.hMActor1, 1, Pubpackage.wAActor1, Pubpackage.hAActor1)
				: new Actor(game.tamRegion, x, y, Pubpackage.wMActor2, Pubpackage.hMActor2, 2, Pubpackage.wAActor2, Pubpackage.hAActor2);
		a.setActor(350f, 10, 0f, 50f, 1.25f, blood, 1000, 70f);
		return a;
	}

	@Test
	public void stageOneSetsUpFiveShipsFullBloodAndTheButtons() {
		on(() -> {
			assertEquals(5, game.actorArray2.size());
			for (Actor a : game.actorArray2)
				assertTrue(a.type == 1 && a.blood == 100 && a.getX() >= 0 && a.getX() <= 150 + 4 * 350);
			assertEquals(1000f, Pubpackage.bloodGun, 0);
			assertTrue(game.fireBtOn.isVisible() && game.stage.getActors().contains(game.moveLeftBt, true));
			assertEquals(800f, game.camera.position.x, 0);
			return null;
		});
	}

	@Test
	public void shipsPerLevel() {
		int[][] typeCounts = { { 5, 0 }, { 8, 0 }, { 12, 2 }, { 5, 5 }, { 8, 8 }, { 8, 8 }, { 16, 16 }, { 16, 16 },
				{ 16, 16 } };
		on(() -> {
			for (int level = 1; level <= 9; level++) {
				// Cleared first so the counts hold only what createActors adds for this level.
				game.actorArray2.clear();
				game.createActors(level);
				int[] counts = new int[2];
				for (Actor a : game.actorArray2)
					counts[a.type - 1]++;
				assertEquals("level " + level, typeCounts[level - 1][0], counts[0]);
				assertEquals("level " + level, typeCounts[level - 1][1], counts[1]);
			}
			return null;
		});
	}

	@Test
	public void arrowButtonsMoveTheCrosshairAndScrollTheView() {
		host.press(LEFT_X, LEFT_Y);
		host.idle(400);
		assertTrue(on(() -> ResourceManager.moveM.isPlaying()));
		host.release(LEFT_X, LEFT_Y);
		host.idle(100);
		on(() -> {
			assertFalse(ResourceManager.moveM.isPlaying());
			// The crosshair has moved left and the view follows it: the camera centres on xTam,
			// the left arrow sits 420 left of it and the fire button 270 right.
			assertTrue(game.xTam < 790);
			assertEquals(game.xTam, game.camera.position.x, 0.01);
			assertEquals(game.xTam - 420, game.moveLeftBt.getX(), 0.01);
			assertEquals(game.xTam + 270, game.fireBtOn.getX(), 0.01);
			return null;
		});
		host.touch(UP_X, UP_Y);
		assertTrue(on(() -> game.yTam > 230));
	}

	@Test
	public void theViewIsPinnedAtTheEdgesOfTheBand() {
		on(() -> {
			game.isMoveTam = true;
			for (int navi = 1; navi <= 2; navi++) {
				game.tamMovenavi = navi;
				for (int i = 0; i < 2000; i++)
					game.moveTam();
				float camera = game.camera.position.x;
				// The camera stops at 400, which keeps the 800-wide view's left edge at 0, and at
				// 1199, while xTam goes on to 0 and 1580.
				assertEquals(navi == 1 ? 400 : 1199, camera, 0);
				assertEquals(navi == 1 ? 0 : 1580, game.xTam, 1);
				assertEquals(-361, game.moveUpBt.getX() - camera, 0);
				assertEquals(-361, game.moveDownBt.getX() - camera, 0);
				assertEquals(-420, game.moveLeftBt.getX() - camera, 0);
				assertEquals(-300, game.moveRightBt.getX() - camera, 0);
				assertEquals(270, game.fireBtOn.getX() - camera, 0);
				assertEquals(270, game.fireBtOff.getX() - camera, 0);
				assertEquals(-100, game.windac.getX() - camera, 0);
			}
			game.isMoveTam = false;
			return null;
		});
	}

	@Test
	public void aShotLandsAfterThreeSecondsAndDestroysTheShipThere() {
		on(() -> {
			// The wind is stilled so that the blast lands where the crosshair was.
			game.windac.indexWind = 0;
			game.windac.timeBeginDelay = game.timeGame;
			game.actorArray2.add(ship(game, 1, game.xTam, game.yTam, 100));
			return null;
		});
		host.touch(FIRE_X, FIRE_Y);
		// A second touch while the fire button is hidden does not fire again, so timeBeginDelay
		// keeps the time of the first shot.
		float firedAt = on(() -> game.timeBeginDelay);
		assertFalse(on(() -> game.fireBtOn.isVisible()));
		host.touch(FIRE_X, FIRE_Y);
		assertEquals(firedAt, on(() -> game.timeBeginDelay), 0);
		assertEquals(6, (int) on(() -> game.actorArray2.size()));

		// The ship under the blast is gone within 4 s, but only more than 3 s after the shot.
		assertTrue(host.until(() -> game.actorArray2.size() == 5, 4000));
		assertTrue(on(() -> game.timeGame - firedAt > 3));
		assertTrue(host.until(() -> game.fireBtOn.isVisible(), 3000));
		assertTrue(on(() -> ResourceManager.readyM.isPlaying()));
	}

	@Test
	public void oneExplosionDamagesOnlyTheWidestShipHoldingTheBlastAndShipsDieAtOneBlood() {
		on(() -> {
			game.actorArray2.clear();
			// Blood 200 shows one hit of 100 without a death; last has 101, so one hit leaves it
			// at 1.
			Actor small = ship(game, 1, 500, 300, 200), wide = ship(game, 2, 495, 300, 200),
					away = ship(game, 2, 100, 300, 200), last = ship(game, 1, 900, 300, 101);
			game.actorArray2.add(wide);
			game.actorArray2.add(small);
			game.actorArray2.add(away);
			game.actorArray2.add(last);
			game.exploActor.setBeginExplo(game.timeGame, 495, 280);
			// Only the widest ship holding the blast is hit: wide, type 2 at 495, loses 100, while
			// small at 500 and away at 100 keep their blood.
			game.sortActorsByWidth();
			game.checkOverFireAShip();
			game.checkOverFireAShip();
			assertEquals(200, small.blood);
			assertEquals(100, wide.blood);
			assertEquals(200, away.blood);

			game.exploActor.isCheckOverLap = false;
			game.exploActor.setBeginExplo(game.timeGame, 895, 280);
			game.checkOverFireAShip();
			assertEquals(1, last.blood);
			wide.blood = 2;
			// last at 1 blood is removed while wide at 2 stays, leaving 3 of the 4.
			game.checkShipDie();
			assertEquals(3, game.actorArray2.size());
			assertFalse(game.actorArray2.contains(last));
			return null;
		});
	}

	@Test
	public void aShipAttackTakesItsBloodAndCracksTheGlassThreeSecondsLater() {
		Actor ship = on(() -> game.actorArray2.get(0));
		float started = on(() -> {
			// Ships wait 45 s or more before attacking: one is made ready now.
			ship.timeDelayAttack = 0;
			return game.timeGame;
		});
		assertTrue(host.until(() -> ship.isAttack, 1000));
		assertTrue(on(() -> ResourceManager.actorShootM.isPlaying()));
		// The hit lands more than 3 s after the ship is readied, takes 50 of the 1000 blood and
		// adds one crack.
		assertTrue(host.until(() -> Pubpackage.bloodGun < 1000, 5000));
		on(() -> {
			assertTrue(game.timeGame - started > 3);
			assertEquals(950f, Pubpackage.bloodGun, 0);
			assertEquals(1, game.crackGlassarray.size());
			return null;
		});
	}

	@Test
	public void shipsSweepDescendAtTheEdgesAndKeepToTheMiddleLow() {
		on(() -> {
			// At x = -26, moving left at speed 1, one update turns it right, drops it from 300 to
			// 290 and widens it and its wA by 1.25; the next moves it to -25.
			Actor a = ship(game, 1, -26, 300, 100);
			a.velocityMove = 1;
			a.isMoveLeft = true;
			float width = a.getWidth(), wA = a.wA;
			a.updateActor(0, game.crackGlassarray);
			assertFalse(a.isMoveLeft);
			assertEquals(290, a.getY(), 0);
			assertEquals(width * 1.25f, a.getWidth(), 0.001);
			assertEquals(wA * 1.25f, a.wA, 0.001);
			a.updateActor(0, game.crackGlassarray);
			assertEquals(-25, a.getX(), 0.001);

			// Low down, at y = 60, the ship is held at x = 1000: moving left it stays, and from
			// 1001 it is pulled back.
			a.setPosition(1000, 60);
			a.isMoveLeft = true;
			a.updateActor(0, game.crackGlassarray);
			assertEquals(1000, a.getX(), 0);
			a.setX(1001);
			a.updateActor(0, game.crackGlassarray);
			assertEquals(1000, a.getX(), 0);

			// With no blood a ship neither attacks nor moves, even with 5000 as the first
			// argument.
			a.blood = 0;
			a.isMoveLeft = false;
			a.updateActor(5000, game.crackGlassarray);
			assertFalse(a.isAttack);
			assertEquals(1000, a.getX(), 0);
			return null;
		});
	}
}
