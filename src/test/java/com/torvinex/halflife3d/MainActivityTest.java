/*
 * Checks MainActivity's start and its ads under GameHost: the saved level is restored, the window
 * is fullscreen with a banner beside the game view, every resource loads and the opening screen is
 * TranS. It also checks that runA shows an interstitial when one is loaded and loads one
 * otherwise, and that the banner follows the activity's life.
 */
package com.torvinex.halflife3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.galreto.g.Managers;
import com.galreto.g.TranS;
import com.galreto.halflife.GalaxyW;
import com.galreto.w.ResourceManager;
import com.google.android.gms.ads.AdView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private GameHost host;

	@After
	public void finish() {
		// host is null when start failed or when the test has finished it already.
		if (host != null)
			host.finish();
	}

	@Test
	public void startLoadsEverythingRestoresTheLevelAndShowsTranS() {
		// Level 4 is saved before start so that create restores it instead of the default 1.
		RuntimeEnvironment.getApplication().getSharedPreferences("galaxyw", 0).edit().putInt("l", 4).commit();
		host = GameHost.start();

		assertTrue((host.activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// The game view and the banner share one RelativeLayout, the banner as its second child.
		RelativeLayout layout = (RelativeLayout) host.activity.gameView.getParent();
		assertTrue(layout.getChildAt(1) instanceof AdView);
		assertTrue(GameHost.ads().contains("interstitial loaded YOUR_INTERSTITIAL_AD_UNIT_ID"));
		host.onFrame(() -> {
			assertTrue(Managers.current_screen instanceof TranS);
			assertEquals(4, GalaxyW.level);
			for (String region : new String[] { "map", "shootbton", "shootbt", "movebt", "tam", "bl", "sh", "c1",
					"c2", "vongtronnavi", "muitennavi" })
				assertNotNull(region, ResourceManager.mapAtlas.findRegion(region));
			for (Object loaded : new Object[] { ResourceManager.mapAtlasFlip, ResourceManager.fontGame,
					ResourceManager.fontActor, ResourceManager.fontWind, ResourceManager.actor1mLAnimation,
					ResourceManager.actor1mRAnimation, ResourceManager.actor1aLAnimation,
					ResourceManager.actor1aRAnimation, ResourceManager.actor2mLAnimation,
					ResourceManager.actor2mRAnimation, ResourceManager.actor2aLAnimation,
					ResourceManager.actor2aRAnimation, ResourceManager.fireAnimation, ResourceManager.goM,
					ResourceManager.beforEM, ResourceManager.eM, ResourceManager.moveM, ResourceManager.readyM,
					ResourceManager.transM, ResourceManager.bgEndM, ResourceManager.actorShootM })
				assertNotNull(loaded);
			return null;
		});
	}

	@Test
	public void runAShowsALoadedInterstitialElseLoadsOneAndTheBannerFollowsTheActivity() {
		host = GameHost.start();
		assertTrue(GameHost.ads().contains("banner resumed"));
		// Three calls after the load at start: the first shows that ad, the second finds none and
		// loads one, the third shows it, giving 2 shown and 2 loaded in all.
		for (int i = 0; i < 3; i++) {
			host.onFrame(() -> {
				GalaxyW.request.runA();
				return null;
			});
			host.idle(50);
		}
		assertEquals(2, GameHost.ads().stream().filter("interstitial shown"::equals).count());
		assertEquals(2, GameHost.ads().stream().filter(msg -> msg.startsWith("interstitial loaded")).count());

		host.finish();
		// Nulled so that @After does not finish the activity a second time.
		host = null;
		List<String> ads = GameHost.ads();
		// Finishing pauses and then destroys the banner, the last two ad logs.
		assertEquals(List.of("banner paused", "banner destroyed"), ads.subList(ads.size() - 2, ads.size()));
	}
}
