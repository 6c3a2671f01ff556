// Stand-in for the ad service's SDK, which no reachable registry serves: only what MainActivity calls.
package com.google.android.gms.ads;

/** A request for one ad. */
public final class AdRequest {
	private AdRequest() {
	}

	public static final class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
