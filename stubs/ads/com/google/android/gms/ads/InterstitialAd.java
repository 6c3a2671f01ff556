// Stand-in for the ad service's SDK, which no reachable registry serves: only what MainActivity calls.
// No ad server is asked: loadAd readies one ad at once and show() uses it up; both are logged under "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

/** A full-screen ad. */
public class InterstitialAd {
	private String adUnitId;
	private boolean loaded;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * The SDK throws here when no unit id is set.
	 */
	public void loadAd(AdRequest request) {
		loaded = true;
		Log.i("Ads", "interstitial loaded " + adUnitId);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void show() {
		if (loaded) {
			loaded = false;
			Log.i("Ads", "interstitial shown");
		}
	}
}
