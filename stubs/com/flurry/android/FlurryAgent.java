package com.flurry.android;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;

/** Stand-in for Flurry analytics: the open session's key, page views and logged events are kept in memory. */
public class FlurryAgent {
	public static String sessionKey;
	public static int pageViews;
	public static final List<String> events = new ArrayList<String>();

	/**
	 * Only the key is stored here, whereas Flurry itself starts reporting the session to its
	 * servers.
	 */
	public static void onStartSession(Context context, String apiKey) {
		sessionKey = apiKey;
	}

	public static void onEndSession(Context context) {
		sessionKey = null;
	}

	public static void onPageView() {
		pageViews++;
	}

	public static void logEvent(String event) {
		events.add(event);
	}
}
