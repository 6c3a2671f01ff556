// Stand-in for the ad service's SDK, which no reachable registry serves: only what MainActivity calls.
package com.google.android.gms.ads;

/** Size of a banner, in dp. */
public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width, height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
