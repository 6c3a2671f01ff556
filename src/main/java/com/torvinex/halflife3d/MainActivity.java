/*
 * Android activity that hosts the libGDX game view in a RelativeLayout with a banner ad pinned to
 * the top-right corner, and implements Request so the game can ask for an interstitial ad.
 * onCreate sets full-screen, keep-screen-on and lock-screen window flags, creates GalaxyW with
 * this activity as its request handler, and starts loading both ads before installing the layout.
 * The banner's pause, resume and destroy calls follow the activity's lifecycle.
 */
package com.torvinex.halflife3d;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.galreto.halflife.GalaxyW;
import com.galreto.halflife.Request;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends AndroidApplication implements Request {

	View gameView;

	GalaxyW game;

	AdView madView;

	InterstitialAd interstitialAd;

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature has to run before setContentView, which is called at the end of
		// this method.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN
				| WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
		getWindow()
				.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);

		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Clearing FORCE_NOT_FULLSCREEN keeps it from overriding the full-screen flag set just
		// above.
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);


		if (game == null) {
			game = new GalaxyW(this);
			AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
			config.useGL20 = false;
			gameView = initializeForView(game, false);
		}
		RelativeLayout layout = new RelativeLayout(this);
		// The game view is added first, so the banner added later is drawn on top of it.
		layout.addView(gameView);

		madView = new AdView(this);
		madView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		madView.setAdSize(AdSize.BANNER);
		madView.loadAd(new AdRequest.Builder().build());

		RelativeLayout.LayoutParams bannerParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		bannerParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

		layout.addView(madView, bannerParams);

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		interstitialAd.loadAd(new AdRequest.Builder().build());

		setContentView(layout);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	protected void onDestroy() {
		if (madView != null) {
			madView.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		if (madView != null) {
			madView.pause();
		}
		super.onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (madView != null) {
			madView.resume();
		}
	}

	@Override
	public void runA() {
		// runA is called from the game's touch handlers, so the ad work is posted to the UI
		// thread. If no interstitial is ready, this call only starts a new load, and the ad can
		// show on a later call.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				if (interstitialAd.isLoaded()) {
					interstitialAd.show();
				} else {
					interstitialAd.loadAd(new AdRequest.Builder().build());
				}

			}
		});

	}

}
