// The start: plays the game under the renderer stand-in (GameHost) for -Dplay.seconds, with the
// touches of -Dplay.touches ("S:X,Y ..." = at S seconds touch X,Y in the 800 x 480 screen, y from
// the top), prints what the game shows as it changes, and ends by finishing the activity.
// Run through the README's start command; the test command does not run it.
package com.torvinex.halflife3d;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.galreto.g.Managers;
import com.galreto.g.Pubpackage;
import com.galreto.halflife.GalaxyW;

@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		double seconds = Double.parseDouble(System.getProperty("play.seconds", "5"));
		String[] touches = System.getProperty("play.touches", "").trim().split("\\s+");
		Arrays.sort(touches, (a, b) -> Double.compare(at(a), at(b)));
		GameHost host = GameHost.start();
		long start = System.currentTimeMillis();
		String shown = "";
		int next = 0, ads = 0;
		while (System.currentTimeMillis() - start < seconds * 1000) {
			double now = (System.currentTimeMillis() - start) / 1000.0;
			if (next < touches.length && !touches[next].isEmpty() && at(touches[next]) <= now) {
				String[] xy = touches[next++].split(":")[1].split(",");
				System.out.printf("%.1fs touch %s,%s%n", now, xy[0], xy[1]);
				host.touch(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			long shownAds = GameHost.ads().stream().filter("interstitial shown"::equals).count();
			for (; ads < shownAds; ads++)
				System.out.printf("%.1fs interstitial shown%n", now);
			String state = host.onFrame(() -> Managers.current_screen.getClass().getSimpleName()
					+ " stage " + GalaxyW.level + " blood " + Pubpackage.bloodGun);
			if (!state.equals(shown))
				System.out.printf("%.1fs %s%n", now, shown = state);
			host.idle(50);
		}
		host.finish();
		System.out.println("finished");
	}

	private static double at(String touch) {
		return touch.isEmpty() ? 0 : Double.parseDouble(touch.split(":")[0]);
	}
}
