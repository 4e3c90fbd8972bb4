package com.google.android.gms.ads;

/** Stand-in for the AdMob full-screen interstitial: counts the times it was shown. */
public class InterstitialAd {
	public int shown;

	/**
	 * Counts every call, even with no ad loaded, whereas AdMob shows only a loaded interstitial.
	 */
	public void show() {
		shown++;
	}
}
