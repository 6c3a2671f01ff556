/*
 * Plays the screen changes under GameHost: the opening TranS, a stage of GameS, winning, losing
 * and the GameOverS replay. Wins and losses are forced by emptying the ship list or the blood on
 * the frame thread; the test then waits on real frames for the next screen, the saved level and
 * the ads logged.
 */
package com.galreto.g;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import com.badlogic.gdx.Screen;
import com.galreto.halflife.GalaxyW;
import com.galreto.w.ResourceManager;
import com.torvinex.halflife3d.GameHost;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Screen pixels, y from the top: the next-stage button of the opening screen and the try-again
	 * button of GameOverS.
	 */
	static final int NEXT_STAGE_X = 430, NEXT_STAGE_Y = 250, TRY_AGAIN_X = 410, TRY_AGAIN_Y = 350;

	private GameHost host;

	@Before
	public void start() {
		host = GameHost.start();
	}

	@After
	public void finish() {
		host.finish();
	}

	@Test
	public void nextStageButtonStopsTheMusicShowsAnAdAndOpensAStage() {
		assertTrue(host.onFrame(() -> ResourceManager.bgEndM.isPlaying()));
		host.touch(NEXT_STAGE_X, NEXT_STAGE_Y);
		assertTrue(host.onFrame(() -> Managers.current_screen instanceof GameS));
		assertFalse(host.onFrame(() -> ResourceManager.bgEndM.isPlaying()));
		// The last ad logged is the interstitial the button showed.
		assertEquals("interstitial shown", GameHost.ads().get(GameHost.ads().size() - 1));
	}

	@Test
	public void winningRaisesTheLevelAndShowsTheNextStageScreenAfterSevenSeconds() {
		host.touch(NEXT_STAGE_X, NEXT_STAGE_Y);
		// Shooting down every ship would take minutes: the list is emptied instead.
		host.onFrame(() -> {
			((GameS) Managers.current_screen).actorArray2.clear();
			return null;
		});
		// Winning raises GalaxyW.level from 1 to 2 and saves it under "l" in the galaxyw
		// preferences, read back here through Android's shared preferences.
		assertTrue(host.until(() -> GalaxyW.level == 2, 1000));
		assertEquals(2, RuntimeEnvironment.getApplication().getSharedPreferences("galaxyw", 0).getInt("l", 0));
		// At 6 s the stage still shows; the next-stage screen follows within 2 s more, about 7 s
		// after the win.
		host.idle(6000);
		assertTrue(host.onFrame(() -> Managers.current_screen instanceof GameS));
		assertTrue(host.until(() -> Managers.current_screen instanceof TranS, 2000));
	}

	@Test
	public void aLevelBelowTheSavedOneIsNotSaved() {
		host.touch(NEXT_STAGE_X, NEXT_STAGE_Y);
		host.onFrame(() -> {
			// The saved 5 is above the 3 this win reaches, so the save keeps 5.
			GalaxyW.prefs.putInteger("l", 5);
			GalaxyW.prefs.flush();
			GalaxyW.level = 2;
			((GameS) Managers.current_screen).actorArray2.clear();
			return null;
		});
		assertTrue(host.until(() -> GalaxyW.level == 3, 1000));
		assertEquals(5, (int) host.onFrame(() -> GalaxyW.prefs.getInteger("l", 1)));
	}

	@Test
	public void losingShowsGameOverWhoseButtonShowsAnAdAndReplaysTheStage() {
		host.touch(NEXT_STAGE_X, NEXT_STAGE_Y);
		// The ships' attacks would take minutes to empty the blood: it is set to 0 instead.
		host.onFrame(() -> {
			Pubpackage.bloodGun = 0;
			return null;
		});
		// Losing also waits: still GameS at 6 s, GameOverS within 2 s more, with the level left at
		// 1.
		host.idle(6000);
		assertTrue(host.onFrame(() -> Managers.current_screen instanceof GameS));
		assertTrue(host.until(() -> Managers.current_screen instanceof GameOverS, 2000));
		assertEquals(1, (int) host.onFrame(() -> GalaxyW.level));

		host.touch(TRY_AGAIN_X, TRY_AGAIN_Y);
		assertTrue(host.onFrame(() -> Managers.current_screen instanceof GameS));
		assertEquals(1, (int) host.onFrame(() -> GalaxyW.level));
		assertEquals(1000f, host.onFrame(() -> Pubpackage.bloodGun), 0);
		// The interstitial was used up by the next-stage button, so runA loads another.
		assertEquals("interstitial loaded YOUR_INTERSTITIAL_AD_UNIT_ID", GameHost.ads().get(GameHost.ads().size() - 1));
		assertEquals(1, GameHost.ads().stream().filter("interstitial shown"::equals).count());
	}

	@Test
	public void anUnknownScreenIdLeavesTheCurrentScreen() {
		host.onFrame(() -> {
			Screen current = Managers.current_screen;
			// createScreen(7) returns something other than the current screen but does not make it
			// current.
			assertNotSame(current, GalaxyW.managerS.createScreen(7));
			assertSame(current, Managers.current_screen);
			return null;
		});
	}
}
