package com.flurry.android;

/** Stand-in for Flurry analytics. */
public class FlurryAgent {
	public static void onPageView() {
	}

	public static void logEvent(String event) {
	}
}
