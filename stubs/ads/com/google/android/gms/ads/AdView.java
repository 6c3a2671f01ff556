// Stand-in for the ad service's SDK, which no reachable registry serves: only what MainActivity calls.
// No ad server is asked: a loaded banner is a plain box; each change of state is logged under "Ads".
package com.google.android.gms.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;

/** A banner view. */
public class AdView extends View {
	private String adUnitId;
	private AdSize adSize;

	public AdView(Context context) {
		super(context);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	/**
	 * Unlike the SDK, which throws, a second size is taken here.
	 */
	public void setAdSize(AdSize adSize) {
		this.adSize = adSize;
		setMinimumWidth(adSize.width);
		setMinimumHeight(adSize.height);
	}

	public void loadAd(AdRequest request) {
		setBackgroundColor(Color.DKGRAY);
		Log.i("Ads", "banner loaded " + adUnitId);
	}

	public void pause() {
		Log.i("Ads", "banner paused");
	}

	public void resume() {
		Log.i("Ads", "banner resumed");
	}

	public void destroy() {
		setBackground(null);
		Log.i("Ads", "banner destroyed");
	}
}
